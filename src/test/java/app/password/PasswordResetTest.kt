package app.password

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.ivp.login.password.ResetPasswordUiEvent
import java.math.BigInteger
import java.security.MessageDigest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The retrieve-password screen (RetrievePasswordActivity): the code sent to the phone, and only it, sets a new password. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theCodeSentToThePhoneSetsTheNewPassword() {
        val phone = "13900000003"
        val account = server.state.newUser()
        account.mobileNo = phone
        val model = AppTestKit.viewModel(PasswordViewModel::class.java)

        model.sendVerificationCode(phone)
        waitFor { server.state.lastSmsCode(phone) != null }
        val code = server.state.lastSmsCode(phone)
        model.resetPassword(phone, if (code == "000000") "000001" else "000000", "new123")
        waitFor { model.resetPasswordEvent.value != null }
        assertEquals(ResetPasswordUiEvent.Failed("wrong verification code"), model.resetPasswordEvent.value)

        model.resetPassword(phone, code, "new123")
        waitFor { model.resetPasswordEvent.value == ResetPasswordUiEvent.Succeed }
        val md5 = "%032x".format(BigInteger(1, MessageDigest.getInstance("MD5").digest("new123".toByteArray())))
        assertEquals(md5, account.passwordMd5)
    }
}
