package com.welvidor.natives.emotion

import android.view.View
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.welvidor.ivp.login.login.QQLoginActivity
import com.welvidor.natives.ivp.user.UserDao
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The settings screen's logout button (SettingViewModel.logout, 1002 without an account): the
 * server ends the user's session, the local user goes and the login screen (the router's
 * login_qq) opens in place of the settings.
 */
@RunWith(RobolectricTestRunner::class)
class SettingLogoutTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun logoutEndsTheSessionAndClosesTheScreen() {
        val me = AppTestKit.signIn(server)
        AppTestKit.app.privacySdkInitializer.initSdks() // the router
        val settings = Robolectric.buildActivity(IvpSettingActivity::class.java).setup().get()

        settings.findViewById<View>(com.welvidor.natives.ivp.R.id.btn_login_out).performClick()
        waitFor { settings.isFinishing }
        assertFalse(server.state.sessions.containsValue(me.uid))
        assertEquals(-1, UserDao.getUidOrNegative())
        waitFor { shadowOf(AppTestKit.app).nextStartedActivity?.component?.className == QQLoginActivity::class.java.name }
    }
}
