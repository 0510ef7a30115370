package com.welvidor.natives.ivp.chatroom

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.sdk.R
import im.room.ImContainerFragment
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.LocalImBus
import io.rong.imlib.RongCoreClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The live room's message button with the IM connected: it opens the room's message panel
 * (ImContainerFragment), which lists the user's conversations, here a friend's message.
 */
@RunWith(RobolectricTestRunner::class)
class RoomConversationPanelTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() {
        RongCoreClient.getInstance().logout()
        AppTestKit.stop(server)
    }

    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    @Test
    fun theMessageButtonOpensThePanelWithTheUsersConversations() {
        val me = AppTestKit.signIn(server)
        val friend = server.state.newUser()
        RongCoreClient.connect(LocalImBus.issueToken(me.uid.toString()), object : IRongCoreCallback.ConnectCallback() {
            override fun onSuccess(userId: String) {}
            override fun onError(errorCode: IRongCoreEnum.ConnectionErrorCode) {}
            override fun onDatabaseOpened(code: IRongCoreEnum.DatabaseOpenStatus) {}
        })
        ShadowLooper.idleMainLooper()
        OkHttpClient().newCall(Request.Builder()
            .url(server.baseUrl() + "im/message/send?targetId=${me.uid}&content=hello&messageType=0")
            .header("sessionId", server.state.openSession(friend))
            .post("".toRequestBody("application/json".toMediaType())).build()).execute().close()

        val intent = Intent(AppTestKit.app, ExoLiveRoomActivity::class.java).putExtra("roomId", "10001")
        val room = Robolectric.buildActivity(ExoLiveRoomActivity::class.java, intent).setup().get()
        room.onClick(room.findViewById(R.id.iv_live_tab_sweet))
        ShadowLooper.idleMainLooper()

        val panel = room.supportFragmentManager.fragments.filterIsInstance<ImContainerFragment>().single()
        waitFor { panel.view?.findText(friend.nickname) != null }
    }
}
