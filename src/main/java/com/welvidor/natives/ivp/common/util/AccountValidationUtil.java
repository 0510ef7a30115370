/*
 * Checks account input strings against fixed regular expressions for a phone number, a password
 * and an email address. Each check returns false for null and compiles its pattern anew on every
 * call.
 */
package com.welvidor.natives.ivp.common.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccountValidationUtil {

    @NotNull
    public static final AccountValidationUtil instance = new AccountValidationUtil();

    /**
     * 是否电话号码
     */
    public final boolean isPhoneNumber(@Nullable String input) {
        if (input == null) {
            return false;
        }

        // The ^ and $ anchors make find() act as a whole-string match, so only exactly 11 ASCII
        // digits pass: "13800000000" is true, and a 12-digit string is false.
        String numberRules = "^[0-9]{11}$";
        Pattern pattern = Pattern.compile(numberRules);
        Matcher matcher = pattern.matcher(input);
        return matcher.find();
    }

    /**
     * 是否合法密码
     */
    public final boolean isValidPassword(@Nullable String input) {
        if (input == null) {
            return false;
        }

        // The lookaheads need at least one ASCII letter and one digit, and the character class
        // admits any other character, so the rule is 6 to 14 characters in total: "abc123" passes
        // and "abcdef" fails.
        String numberRules = "^(?=.*[a-zA-Z])(?=.*\\d)[a-zA-Z\\w\\W]{6,14}$";
        Pattern pattern = Pattern.compile(numberRules);
        Matcher matcher = pattern.matcher(input);
        return matcher.find();
    }

    /**
     * Validate whether it's a email.
     */
    public final boolean isValidEmail(@Nullable String email) {
        if (email == null) {
            return false;
        }

        // A local part of word characters with optional separators, then "@", then one or more
        // dot-terminated domain labels and a final alphabetic label of two or more letters.
        String emailRules = "^\\w+([-|.]\\w+)*[-|.]?@(\\w+(-\\w+)?\\.)+[a-zA-Z]{2,}$";
        Pattern pattern = Pattern.compile(emailRules);
        Matcher matcher = pattern.matcher(email);
        return matcher.find();
    }
}
