package com.welvidor.natives.ivp.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rules that the phone login and the password screens check input against. */
public class AccountValidationUtilTest {
    private final AccountValidationUtil util = AccountValidationUtil.instance;

    @Test
    public void phoneNumberIsElevenDigitsOnly() {
        assertTrue(util.isPhoneNumber("13800000000"));
        assertFalse(util.isPhoneNumber("+8613800000000"));
        assertFalse(util.isPhoneNumber("138 0000 0000"));
        assertFalse(util.isPhoneNumber(null));
    }

    @Test
    public void passwordNeedsLetterAndDigitWithinSixToFourteen() {
        assertTrue(util.isValidPassword("abc123"));
        assertFalse(util.isValidPassword("123456"));
        assertFalse(util.isValidPassword("abcdef"));
        assertFalse(util.isValidPassword("a1"));
        assertFalse(util.isValidPassword("abcdefghij12345"));
    }

    @Test
    public void emailNeedsDomainWithTopLevelPart() {
        assertTrue(util.isValidEmail("a.b@mail.example"));
        assertFalse(util.isValidEmail("a@b"));
    }
}
