package com.welvidor.natives.emotion

import android.widget.CheckBox
import app.di.AppTestKit
import app.login.LoginViewModel
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.widget.CommonItem
import java.math.BigInteger
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The settings screen's push switch (IvpSettingActivity through PrivacySettingsViewModel and
 * TogglePushSuspend): turning it off is sent to the server (2452) and kept as the logged-in
 * user's pushDisable, so the screen opened again shows it off; a login brings the switch the server
 * kept (on for a new account, off once turned off).
 */
@RunWith(RobolectricTestRunner::class)
class SettingPushSwitchTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun pushSwitch(): CheckBox = Robolectric.buildActivity(IvpSettingActivity::class.java).setup().get()
        .findViewById<CommonItem>(com.welvidor.natives.ivp.R.id.item_push_notification).checkBox

    @Test
    fun turningPushOffIsSavedAndShownWhenTheScreenOpensAgain() {
        AppTestKit.signIn(server)
        val first = pushSwitch()
        assertTrue(first.isChecked)

        first.isChecked = false
        AppTestKit.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast())

        val again = pushSwitch()
        ShadowLooper.idleMainLooper()
        assertFalse(again.isChecked)
    }

    @Test
    fun aLoginShowsThePushSwitchTheServerKept() {
        val account = server.state.newUser()
        account.mobileNo = "13900000003"
        account.passwordMd5 = "%032x".format(BigInteger(1, MessageDigest.getInstance("MD5").digest("abc123".toByteArray())))
        AppTestKit.app.privacySdkInitializer.initSdks()
        val prefs = AppTestKit.component.loggedInUserRepository.get() as LoggedInUserRepository
        fun logIn() {
            AppTestKit.viewModel(LoginViewModel::class.java).submitAccountLogin("13900000003", "abc123")
            AppTestKit.waitFor { prefs.uid() == account.uid }
        }
        logIn()
        val first = pushSwitch()
        assertTrue(first.isChecked)

        first.isChecked = false
        AppTestKit.waitFor { ShadowToast.getTextOfLatestToast() != null }
        // As a logout does: the stored login is cleared, and the next login stores the server's.
        runBlocking { prefs.clear() }
        AppTestKit.waitFor { prefs.uid() == 0 }
        logIn()
        ShadowLooper.idleMainLooper()
        assertFalse(pushSwitch().isChecked)
    }
}
