package login2

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.ui2.CommonUtils
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.user.UserDao
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.content.Intent
import android.net.Uri
import com.welvidor.natives.emotion.IvpSplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.activity.IvpWebViewActivity
import org.robolectric.shadows.ShadowToast

/**
 * The phone login screen's view model (PhoneLoginActivity): the SMS code is asked for, a wrong code
 * is refused, and the code the server sent logs a new user in, whose session the later requests carry;
 * a link that names a room then opens the splash, which enters that room for the same user; a link
 * that names a page opens it in the app's web view only when it is a page of the app's own hosts.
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

    @Test
    fun aRoomLinkOpensTheSplashForTheLoggedInUser() {
        val phone = "13900000002"
        val model = AppTestKit.viewModel(LoginViewModel::class.java)
        model.login(phone, "")
        waitFor { server.state.lastSmsCode(phone) != null }
        model.loginByPhone(phone, server.state.lastSmsCode(phone), false)
        waitFor { model.navigationEvent.value == true }
        val uid = server.state.findByMobile(phone).uid

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("appss://enterLiveRoom?room_id=10001"))
        assertEquals(IvpSplashActivity::class.java.name, AppTestKit.app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        AppTestKit.app.privacySdkInitializer.initSdks() // the router
        IvpCommonUtils.pendingFlag = true // the main page is open
        Robolectric.buildActivity(IvpSplashActivity::class.java, link).create()
        assertEquals(uid, UserDao.getUidOrNegative())
        assertEquals("10001", shadowOf(AppTestKit.app).nextStartedActivity.getStringExtra("roomId"))
    }

    @Test
    fun aPageLinkOpensOnlyAPageOfTheAppsHostsInItsWebView() {
        val page = server.baseUrl() + "act.jsp"
        Robolectric.buildActivity(IvpSplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("appss://web?url=" + Uri.encode(page)))).create()
        assertEquals(page, shadowOf(AppTestKit.app).nextStartedActivity.getStringExtra("actUrl"))

        Robolectric.buildActivity(IvpSplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("appss://web?url=" + Uri.encode("https://www.example.org/news")))).create()
        generateSequence { shadowOf(AppTestKit.app).nextStartedActivity }
            .forEach { assertNotEquals(IvpWebViewActivity::class.java.name, it.component?.className) }
    }
}
