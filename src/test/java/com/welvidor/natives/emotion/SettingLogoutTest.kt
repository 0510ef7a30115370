package com.welvidor.natives.emotion

import android.view.View
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The settings screen's logout button (SettingViewModel.logout, 1002 without an account): the
 * server ends the user's session and the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class SettingLogoutTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun logoutEndsTheSessionAndClosesTheScreen() {
        val me = AppTestKit.signIn(server)
        val settings = Robolectric.buildActivity(IvpSettingActivity::class.java).setup().get()

        settings.findViewById<View>(com.welvidor.natives.ivp.R.id.btn_login_out).performClick()
        waitFor { settings.isFinishing }
        assertFalse(server.state.sessions.containsValue(me.uid))
    }
}
