package com.welvidor.natives.ivp.chatroom

import android.content.Intent
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.sdk.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The room's gift track (a broadcast, code 50 type 18): a rich track (act 1) from a starred room
 * runs across the room with its parts in their own colours; a part whose colour is no colour shows
 * plain, and a part without one takes the default blue.
 */
@RunWith(RobolectricTestRunner::class)
class RoomGiftTrackTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aRichTrackShowsEachPartInItsColour() {
        AppTestKit.signIn(server)
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        val room = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()

        room.onSocketMessage(JSONObject().put("code", 50).put("type", 18).put("act", 1).put("roomId", "*10002")
            .put("msg", "track").put("img", "").put("txt1", "甲").put("txt1Color", "#ff0000")
            .put("txt2", "送出火箭").put("txt2Color", "火红").put("txt3", "x3").toString())
        waitFor { room.giftTrackView.runnerView != null }

        val text = room.giftTrackView.runnerView!!.findViewById<TextView>(R.id.gift_track_tv).text as Spanned
        assertEquals("甲送出火箭x3", text.toString())
        val spans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .map { listOf(text.getSpanStart(it), text.getSpanEnd(it), it.foregroundColor) }
        assertEquals(listOf(listOf(0, 1, Color.RED), listOf(5, 7, Color.parseColor("#35c4ff"))), spans)
    }
}
