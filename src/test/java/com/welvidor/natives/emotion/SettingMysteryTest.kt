package com.welvidor.natives.emotion

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The settings screen as the mine tab's settings icon opens it, and its mystery switch (2426): it
 * hides a user who holds the invisible card (VIP 9 and above hold it free) and shows them again;
 * one without the card is refused and the switch goes back off.
 */
@RunWith(RobolectricTestRunner::class)
class SettingMysteryTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theMysterySwitchHidesOnlyAUserWhoHoldsTheCard() {
        val me = AppTestKit.signIn(server)
        AppTestKit.app.privacySdkInitializer.initSdks()
        val intent = Intent(AppTestKit.app, IvpMainActivity::class.java).putExtra("nav_mine", true)
        val main = Robolectric.buildActivity(IvpMainActivity::class.java, intent).setup().get()
        val icon = main.findViewById<View>(R.id.iv_mine_setting)
        // The icon has a size a finger can tap
        waitFor { icon.width > 0 && icon.height > 0 }
        icon.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(IvpSettingActivity::class.java.name, next.component!!.className)
        val settings = Robolectric.buildActivity(IvpSettingActivity::class.java, next).setup().get()
        val row = settings.findViewById<View>(R.id.item_mystery)
        // The rows scroll, so this one, far down the page, is laid out and not squeezed away
        assertTrue(row.height > 0)
        val box = row.findViewById<CheckBox>(R.id.cb_common_item)

        box.performClick()
        waitFor { !box.isChecked }
        assertFalse(me.uid in server.state.hiddenUsers)

        me.vip = 9
        box.performClick()
        waitFor { me.uid in server.state.hiddenUsers }
        waitFor { box.isChecked }
        box.performClick()
        waitFor { me.uid !in server.state.hiddenUsers && !box.isChecked }
    }
}
