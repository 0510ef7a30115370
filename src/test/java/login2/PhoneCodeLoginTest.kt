package login2

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.ui2.CommonUtils
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.user.UserDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The phone login screen's view model (PhoneLoginActivity): the SMS code is asked for, a wrong code
 * is refused, and the code the server sent logs a new user in, whose session the later requests carry.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneCodeLoginTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theSmsCodeLogsANewUserIn() {
        val phone = "13900000001"
        val model = AppTestKit.viewModel(LoginViewModel::class.java)
        model.login(phone, "")
        waitFor { model.loading.value == false }
        val code = server.state.lastSmsCode(phone)

        model.loginByPhone(phone, if (code == "000000") "000001" else "000000", false)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("wrong verification code", ShadowToast.getTextOfLatestToast())
        assertNull(CommonUtils.boxStore.boxFor(User::class.java).get(1L))

        model.loginByPhone(phone, code, false)
        waitFor { model.navigationEvent.value == true }
        val account = server.state.findByMobile(phone)
        val stored = CommonUtils.boxStore.boxFor(User::class.java).get(1L)
        assertEquals(account.uid, stored.uid)
        assertEquals(account.uid, server.state.sessions[stored.sessionId])
        assertTrue(stored.imToken.isNotEmpty())
        // What the request interceptors send from now on.
        assertEquals(stored.sessionId, UserDao.getUser().sessionId)
        assertEquals(account.uid, UserDao.getUidOrNegative())
    }
}
