package com.welvidor.natives.ivp.guard

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.rongim.greeting.GreetingSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The guard pay dialog (RoomGuardPayDialog, as the guardian page's join opens it): its pay panel
 * (RoomGuardPayFragment on layout_guard_love_pay) buys a guard of the room's host (2380) for the
 * months its radio group chose, shows their price, and closes once bought.
 */
@RunWith(RobolectricTestRunner::class)
class RoomGuardPayTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theMonthChoiceSetsTheGuardBought() {
        val me = AppTestKit.signIn(server)
        me.balance = 20_000
        val room = server.state.rooms.values.first()
        val activity = Robolectric.buildActivity(GreetingSettingActivity::class.java).setup().get()
        val dialog = RoomGuardPayDialog.create(room.roomId, me.uid, 0)
        dialog.show(activity.supportFragmentManager, null)
        var pay: View? = null
        waitFor {
            pay = dialog.takeIf { it.isAdded }?.childFragmentManager?.fragments?.firstOrNull()?.view
            pay != null
        }
        pay!!.findViewById<RadioButton>(R.id.ivp_room_guard_pay_time_2).performClick()
        assertTrue(pay!!.findViewById<TextView>(R.id.room_guide_pay_tv_coin).text.contains("264000"))
        val start = System.currentTimeMillis()
        pay!!.findViewById<View>(R.id.guard_pay_btn_open).performClick()

        waitFor { me.guards[room.hostUid] != null && !dialog.isAdded } // result 1 closes it
        assertEquals(20_000L - 90 * 100L, me.balance)
        assertTrue(me.guards[room.hostUid]!! >= start + 90 * 86_400_000L)
    }
}
