package com.welvidor.natives.ivp.chatroom

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.love.LoveJoinDialog
import com.welvidor.natives.ivp.sdk.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The room's love-club hint (broadcast type 24 to the viewer): the join dialog (LoveJoinDialog on
 * app.config.BaseDialogFragment) shows the gift value the server names, and its join button
 * follows the host.
 */
@RunWith(RobolectricTestRunner::class)
class LoveJoinHintTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theHintOpensTheJoinDialogAndJoiningFollowsTheHost() {
        val me = AppTestKit.signIn(server)
        val hostUid = server.state.room("10001").hostUid
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        val room = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        waitFor { ShadowLooper.idleMainLooper(); room.mEnterRoomData != null }

        room.onSocketMessage(JSONObject().put("code", 50).put("type", 24).put("act", 0).put("fi", 0)
            .put("ti", me.uid).put("amount", 520).put("msg", "").toString())
        ShadowLooper.idleMainLooper()
        room.supportFragmentManager.executePendingTransactions()
        val dialog = room.supportFragmentManager.fragments.filterIsInstance<LoveJoinDialog>().single()
        assertEquals("加入礼物：520金币",
            dialog.requireView().findViewById<TextView>(R.id.tv_love_join_gift_value).text.toString())

        dialog.requireView().findViewById<View>(R.id.btn_love_join).performClick()
        waitFor { ShadowLooper.idleMainLooper(); hostUid in me.following }
        room.supportFragmentManager.executePendingTransactions()
        assertEquals(emptyList<LoveJoinDialog>(), room.supportFragmentManager.fragments.filterIsInstance<LoveJoinDialog>())
    }
}
