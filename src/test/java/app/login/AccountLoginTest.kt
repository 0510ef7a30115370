package app.login

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.ui2.CommonUtils
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.user.UserDao
import java.math.BigInteger
import java.security.MessageDigest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The account login screen (AccountLoginActivity): an empty account or a wrong password is refused
 * (the empty one with the server's 10021 prompt, leaving no user behind), the right one logs the account in.
 */
@RunWith(RobolectricTestRunner::class)
class AccountLoginTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theRightPasswordLogsTheAccountIn() {
        val account = server.state.newUser()
        account.mobileNo = "13900000002"
        account.passwordMd5 = "%032x".format(BigInteger(1, MessageDigest.getInstance("MD5").digest("abc123".toByteArray())))
        // As the privacy dialog's agree does: the SDKs (the router among them) start.
        AppTestKit.app.privacySdkInitializer.initSdks()
        val model = AppTestKit.viewModel(LoginViewModel::class.java)

        model.submitAccountLogin("", "")
        waitFor { ShadowToast.showedToast("账号不存在") }
        assertEquals(null, CommonUtils.boxStore.boxFor(User::class.java).get(1L))

        model.submitAccountLogin("13900000002", "abc124")
        waitFor { ShadowToast.showedToast("wrong account or password") }
        assertEquals(null, CommonUtils.boxStore.boxFor(User::class.java).get(1L))

        model.submitAccountLogin("13900000002", "abc123")
        waitFor { CommonUtils.boxStore.boxFor(User::class.java).get(1L)?.uid == account.uid }
        assertEquals(account.uid, server.state.sessions[UserDao.getUser().sessionId])
    }
}
