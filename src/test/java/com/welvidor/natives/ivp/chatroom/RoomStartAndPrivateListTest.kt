package com.welvidor.natives.ivp.chatroom

import android.content.Intent
import android.view.MotionEvent
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.ui2.SharedPrefs
import com.welvidor.ivp.core.data.model.IvpNickname
import com.welvidor.natives.ivp.chatroom.input.InputUser
import com.welvidor.natives.ivp.message.MChat
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.Balance
import java.net.URLEncoder
import java.io.File
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerState

/**
 * The live room as the program opens it (ExoLiveRoomActivity with a roomId), a user signed in on the
 * local server: its start-up asks for the balance (RoomDispatchTask 1, ACID 2377), whose gold the
 * fast gift shows (the wallet flow, RoomStateCollector kind 0), a long press on the fast gift stops
 * repeating when its touch is cancelled, a room chat
 * line meant for the user reaches the private list that the private chat panel shows, and a god
 * descent notice (code 71) shows the god-descent view.
 */
@RunWith(RobolectricTestRunner::class)
class RoomStartAndPrivateListTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun openRoom(): ExoLiveRoomActivity {
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        return Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
    }

    /** A chat frame (code 0, type 2) as the room socket writes it. */
    private fun chatFrame(from: Int, act: Int, to: Int, text: String) = JSONObject()
        .put("code", 0).put("type", 2).put("act", act)
        .put("fi", from).put("fn", "小明").put("ti", to).put("tn", if (to > 0) "我" else "")
        .put("msg", URLEncoder.encode(text, "UTF-8")).put("info", "").put("roomId", "10001")
        .put("goldLv", 0).put("loveLv", 0).put("loveName", "")
        .toString()

    @Test
    fun roomStartFetchesTheUsersBalanceAndShowsItsGold() {
        val me: ServerState.User = AppTestKit.signIn(server)
        me.balance = 4321
        me.conch = 12
        val room = openRoom()
        val gold = room.findViewById<TextView>(R.id.tv_fast_gift_gold)

        waitFor { gold.text.toString() == "4321" }
        assertEquals(Balance(4321L, 12L), room.mRoomViewModel.walletFlow.value)
    }

    @Test
    fun aFastGiftLongPressEndedByACancelledTouchStopsSending() {
        AppTestKit.signIn(server)
        SharedPrefs.getInstance("").putBoolean("fast_gift", true) // each repeat sends at once (no gift chosen: a toast)
        val room = openRoom()
        waitFor { room.mEnterRoomData != null }
        val button = room.findViewById<android.view.View>(R.id.rl_fast_gift)
        button.performLongClick()
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
        button.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_CANCEL, 0f, 0f, 0))
        val sent = ShadowToast.shownToastCount()

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertTrue(sent > 0)
        assertEquals(sent, ShadowToast.shownToastCount())
    }

    @Test
    fun aLineToTheUserReachesThePrivateListAndALineToAllDoesNot() {
        val me = AppTestKit.signIn(server)
        val room = openRoom()
        val other = server.state.newUser()

        room.onSocketMessage(chatFrame(other.uid, 0, -1, "大家好"))
        room.onSocketMessage(chatFrame(other.uid, 1, me.uid, "悄悄话"))

        waitFor { room.privateMessageAdapter.itemCount > 0 }
        val private = room.privateMessageAdapter.list
        assertEquals(1, private.size)
        val line = private[0] as MChat
        assertEquals("悄悄话", line.content)
        assertEquals(other.uid, line.sender.uid)
        assertTrue(room.privateMessageAdapter.list.none { (it as? MChat)?.content == "大家好" })
    }

    @Test
    fun aVoiceClipGoesToTheUserTheInputBarTargetsWhenItIsSent() {
        val me = AppTestKit.signIn(server)
        val other = server.state.newUser()
        val room = openRoom()
        waitFor { room.binding.insetsLayout.height > 0 && room.mEnterRoomData != null && room.chatConnected }
        val layout = room.binding.insetsLayout

        layout.inputBar.selectUser(InputUser(other.uid, IvpNickname(other.nickname), false))
        val clip = File(room.cacheDir, "voice.aac").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        layout.binding.voiceInputView.onSendVoice!!(clip.path, 3_000L)

        val lines = { room.publicMessageAdapter.list + room.privateMessageAdapter.list }
        waitFor { lines().any { it is MChat && it.sender.uid == me.uid } }
        val line = lines().first { it is MChat && it.sender.uid == me.uid } as MChat
        assertEquals(other.uid, line.receiver?.uid)
    }

    @Test
    fun aGodDescentNoticeShowsTheGodDescentView() {
        AppTestKit.signIn(server)
        val room = openRoom()
        val notice = JSONObject().put("code", 71).put("type", 1).put("act", 0).put("richLevel", 40)
            .put("roomId", "10002").put("sjId", 10002).put("uid", 10002).put("second", 30)
            .put("score", 0).put("avatar", "").put("sjName", "神").put("extra", 0).put("msg", "")

        room.onSocketMessage(notice.toString())

        waitFor { room.mGodDescentView?.visibility == android.view.View.VISIBLE }
    }

    @Test
    fun thePrivateTabOpensThePrivateChatPanelAndItStaysOpen() {
        AppTestKit.signIn(server)
        val room = openRoom()
        // whisper() opens nothing before the room's panel is laid out; the room's pk and star states,
        // which the entry and the socket set, close the panel when they change, so the tap waits for them.
        waitFor { room.binding.insetsLayout.height > 0 && room.mEnterRoomData != null && room.chatConnected }
        room.onClick(room.findViewById(R.id.live_tab_private))

        waitFor { room.supportFragmentManager.findFragmentByTag("PrivateChatInputDialog") != null }
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val panel = room.supportFragmentManager.findFragmentByTag("PrivateChatInputDialog")
        assertTrue(panel != null && panel.isAdded)
    }
}
