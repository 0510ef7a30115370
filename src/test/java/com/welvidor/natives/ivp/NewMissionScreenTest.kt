package com.welvidor.natives.ivp

import android.view.View
import android.widget.ListView
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.chatroom.IjkLiveRoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The new-user missions (IvpNewMissionActivity): the list (2323) shows each mission with its prize,
 * a done mission's button takes the prize (2324) into the user's gift pack, and an open room
 * mission's button enters the mission's room.
 */
@RunWith(RobolectricTestRunner::class)
class NewMissionScreenTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aDoneMissionsButtonPutsItsPrizeInTheGiftPackAndTheRoomMissionEntersTheRoom() {
        val me = AppTestKit.signIn(server)
        val activity = Robolectric.buildActivity(IvpNewMissionActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.list_task)
        waitFor { list.adapter.count == 5 }
        fun row(position: Int) = list.adapter.getView(position, null, list)
        fun name(position: Int) = row(position).findViewById<TextView>(R.id.tv_mission_name).text.toString()
        // The bind-phone mission comes first, the rating mission last.
        assertEquals(listOf("Bind a phone number", "Log in", "Chat in a room", "Enter a room", "Rate the app"),
            (0 until 5).map { name(it) })
        val gift = server.state.gift(1)
        assertEquals("${gift.name}×5", row(1).findViewById<TextView>(R.id.tv_reward).text.toString())
        val held = me.giftPack[gift.sn] ?: 0

        row(1).findViewById<View>(R.id.btn_get_reward).performClick()
        waitFor { ShadowToast.showedToast("恭喜，奖励已领取") }
        assertEquals(held + 5, me.giftPack[gift.sn])
        assertEquals(View.VISIBLE, row(1).findViewById<View>(R.id.rl_got_reward).visibility)
        assertEquals(View.GONE, row(1).findViewById<View>(R.id.btn_get_reward).visibility)

        row(3).findViewById<View>(R.id.btn_get_reward).performClick()
        val room = shadowOf(activity).nextStartedActivity
        assertEquals(IjkLiveRoomActivity::class.java.name, room.component!!.className)
        assertTrue(server.state.rooms.containsKey(room.getStringExtra("roomId")))
    }
}
