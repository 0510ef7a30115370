package com.welvidor.natives.ivp.chatroom

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.dialog.BuffDetailDialog
import com.welvidor.natives.ivp.chatroom.ui.RoomAnnualBuffsView
import com.welvidor.natives.ivp.sdk.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The user's annual buff as the room's socket pushes it (code 34, type 107): the room shows it in
 * its annual buffs view (the user's part alone, with its rate), and a tap on it opens the buff's
 * detail dialog with its name, text and hours left.
 */
@RunWith(RobolectricTestRunner::class)
class RoomAnnualBuffTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aPushedUserBuffShowsInTheRoomAndItsTapOpensItsDetail() {
        AppTestKit.signIn(server)
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        val room = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        val now = System.currentTimeMillis()

        room.onSocketMessage(JSONObject().put("code", 34).put("type", 107).put("act", 1).put("icon", "")
            .put("bufRate", 20).put("expiryTime", now + 3 * 3_600_000L + 60_000L).put("currentTime", now)
            .put("stuffName", "年度守护").put("stuffDesc", "送礼经验加成").toString())
        waitFor { room.binding.annualLayout.findViewById<View>(R.id.annual_buffs_view) != null }
        val buffs = room.binding.annualLayout.findViewById<RoomAnnualBuffsView>(R.id.annual_buffs_view).binding
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(buffs.userBuffView.visibility, buffs.roomBuffView.visibility))
        assertEquals("+20%", buffs.userBuffView.findViewById<TextView>(R.id.buff_percent).text.toString())

        buffs.userBuffView.performClick()
        room.supportFragmentManager.executePendingTransactions()
        val detail = room.supportFragmentManager.fragments.filterIsInstance<BuffDetailDialog>().single()
        waitFor { detail.binding?.titleView?.text?.toString() == "年度守护" }
        val binding = detail.binding!!
        assertEquals(listOf("送礼经验加成", "只剩3小时"), listOf(binding.descView.text.toString(), binding.remainingView.text.toString()))
    }
}
