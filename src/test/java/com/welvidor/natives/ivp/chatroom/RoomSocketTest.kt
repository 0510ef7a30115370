package com.welvidor.natives.ivp.chatroom

import android.content.Intent
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.message.MChat
import com.welvidor.natives.ivp.message.MGift
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.ServerState

/**
 * The live room's socket as the room opens it (doChatConnection, with the enter-room answer's
 * userSecretKey as imToken): it connects, and what another user says (2362) or gives (1006) in the
 * room reaches this viewer's public chat through it.
 */
@RunWith(RobolectricTestRunner::class)
class RoomSocketTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun openRoom(): ExoLiveRoomActivity {
        AppTestKit.signIn(server)
        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        return Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
            .also { room -> waitFor { room.chatConnected } }
    }

    /** A call to the server as [user] would make it from their own app. */
    private fun post(user: ServerState.User, acid: Int, body: JSONObject) {
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "app/open/open.do?ACID=$acid")
            .header("sessionId", server.state.openSession(user))
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    @Test
    fun anotherUsersChatShowsInTheRoom() {
        val room = openRoom()
        val other = server.state.newUser()

        post(other, 2362, JSONObject().put("roomId", "10001").put("msg", "大家好").put("fi", other.uid)
            .put("ti", -1).put("type", 2).put("act", 0))

        waitFor { room.publicMessageAdapter.list.any { it is MChat && it.content == "大家好" } }
        val line = room.publicMessageAdapter.list.single { it is MChat && it.content == "大家好" } as MChat
        assertEquals(other.uid, line.sender.uid)
    }

    @Test
    fun anotherViewersGiftShowsInTheRoom() {
        val room = openRoom()
        val other = server.state.newUser()
        other.balance = 500 // the test's own top-up: no pay service pays here

        post(other, 1006, JSONObject().put("roomId", "10001").put("receiveUid", 10001).put("giftId", 3).put("giftNum", 2))

        waitFor { room.publicMessageAdapter.list.any { it is MGift } }
        val gift = room.publicMessageAdapter.list.single { it is MGift } as MGift
        assertEquals(listOf(other.uid, 10001, 3, 2), listOf(gift.sender.uid, gift.receiver.uid, gift.giftId, gift.totalGiftNum))
    }
}
