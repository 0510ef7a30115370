package com.welvidor.natives.emotion

import android.widget.CheckBox
import app.di.AppTestKit
import com.welvidor.natives.ivp.widget.CommonItem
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
 * user's pushDisable, so the screen opened again shows it off.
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
}
