package com.welvidor.natives.ivp.chatroom

import android.content.Intent
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.findShutupUser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerState

/**
 * The host's mute from a user card (2425) reaches the muted viewer's room as the room's shut-up
 * message (code 3): the room keeps the mute (ShutupUser) and refuses the viewer's chat; the host's
 * unmute (2186) removes it.
 */
@RunWith(RobolectricTestRunner::class)
class RoomShutUpTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    /** A call to the server as [user] would make it from their own app. */
    private fun post(user: ServerState.User, acid: Int, body: JSONObject) {
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=$acid")
            .header("sessionId", server.state.openSession(user))
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    @Test
    fun theHostsMuteStopsTheViewersChatUntilTheHostLiftsIt() {
        val me = AppTestKit.signIn(server)
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        val room = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        waitFor { room.chatConnected }
        val host = server.state.users.getValue(server.state.room("10001").hostUid)
        val mute = JSONObject().put("userId", host.uid).put("toUserId", me.uid).put("roomId", "10001")

        post(host, 2425, mute)
        waitFor { findShutupUser(me.uid.toLong()) != null }
        assertEquals("10001", findShutupUser(me.uid.toLong())!!.roomId)
        room.qvSendMsg("你好", 0)
        assertTrue(ShadowToast.showedToast(room.getString(R.string.imi_const_tip_nottalk_five_minute)))

        post(host, 2186, mute)
        waitFor { findShutupUser(me.uid.toLong()) == null }
    }
}
