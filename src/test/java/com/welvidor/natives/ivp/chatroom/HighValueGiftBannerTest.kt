package com.welvidor.natives.ivp.chatroom

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.gift2.GiftListLoader
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A luxury gift worth 200,000 or more sent in another live room (room frame code 0, type 4) shows
 * the room's high-value gift banner: sender, receiver, count, the gift's icon and name, and the way
 * to that room.
 */
@RunWith(RobolectricTestRunner::class)
class HighValueGiftBannerTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun aHighValueGiftElsewhereShowsTheBanner() {
        AppTestKit.signIn(server)
        val gift = runBlocking { GiftListLoader().loadGiftList(null) }.first { it.giftSenderCurrency > 0 }
        val num = 200_000 / gift.giftSenderCurrency + 1
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        val room = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        // The banner learns the room it is in when the room is entered
        waitFor { room.mEnterRoomData != null }

        room.onSocketMessage(JSONObject().put("code", 0).put("type", 4).put("act", 0).put("roomId", "*10002")
            .put("msg", "${gift.giftSn}|$num|${gift.giftName}").put("fi", 7).put("fn", "阿甲").put("ti", 8).put("tn", "阿乙")
            .put("wasterGift", 1).toString())
        waitFor { room.findViewById<TextView>(R.id.tv_high_value_gift_info) != null }

        val info = room.findViewById<TextView>(R.id.tv_high_value_gift_info).text.toString()
        assertTrue(info, info.startsWith("阿甲送给阿乙${num}个") && info.endsWith(gift.giftName))
        assertEquals(View.VISIBLE, room.findViewById<View>(R.id.tv_high_value_gift_nav_room).visibility)
    }
}
