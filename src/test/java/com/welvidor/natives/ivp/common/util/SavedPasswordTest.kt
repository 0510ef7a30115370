package com.welvidor.natives.ivp.common.util

import app.di.AppTestKit
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.core.util.ObjectBox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A saved account's new password (AccountDao.updatePassword, as the password reset and set screens
 * call it) is kept only encrypted with the app's RSA public key (PasswordRSAUtil over RSAUtil).
 */
@RunWith(RobolectricTestRunner::class)
class SavedPasswordTest {
    @After
    fun reset() = AppTestKit.reset()

    @Test
    fun aNewPasswordIsSavedAsOneRsaBlock() {
        val accounts = ObjectBox.boxStore.boxFor(AccountInfo::class.java)
        accounts.put(AccountInfo().apply { userId = 10086 })

        AccountDao.updatePassword(10086, "abc123")

        val saved = accounts.all.single { it.userId == 10086 }.password
        // A 1024-bit key gives one 128-byte block for a short password.
        assertEquals(128, saved.size)
        assertFalse(saved.contentEquals("abc123".toByteArray()))
    }
}
