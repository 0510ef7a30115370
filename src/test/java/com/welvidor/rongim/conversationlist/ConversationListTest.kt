package com.welvidor.rongim.conversationlist

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.rongim.conversation.ConversationActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.LocalImBus
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.server.ServerState

/** The messages tab's conversation list (ConversationListViewModel): the IM's private conversations with their senders. */
@RunWith(RobolectricTestRunner::class)
class ConversationListTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() {
        RongCoreClient.getInstance().logout()
        AppTestKit.stop(server)
    }

    /** Signs in as [me] on the IM; the IM is one per process, so the pair's earlier unread messages are cleared. */
    private fun connect(me: ServerState.User, friend: ServerState.User) {
        RongCoreClient.connect(LocalImBus.issueToken(me.uid.toString()), object : IRongCoreCallback.ConnectCallback() {
            override fun onSuccess(userId: String) {}
            override fun onError(errorCode: IRongCoreEnum.ConnectionErrorCode) {}
            override fun onDatabaseOpened(code: IRongCoreEnum.DatabaseOpenStatus) {}
        })
        ShadowLooper.idleMainLooper()
        RongCoreClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, friend.uid.toString(), null)
        ShadowLooper.idleMainLooper()
    }

    private fun load(): List<ConversationInfo> {
        val model = AppTestKit.viewModel(ConversationListViewModel::class.java)
        model.loadConversations()
        waitFor { !model.loading.value }
        return model.conversations.value!!
    }

    private fun unread(targetId: String): Int {
        var count = -1
        RongCoreClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, targetId,
            object : IRongCoreCallback.ResultCallback<Int>() {
                override fun onSuccess(t: Int?) {
                    count = t ?: 0
                }

                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {}
            })
        waitFor { count >= 0 }
        return count
    }

    private fun post(from: ServerState.User, path: String, json: String = "") {
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path)
            .header("sessionId", server.state.openSession(from))
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    @Test
    fun aMessageSentToMeShowsItsSenderTextAndUnreadCount() {
        val me = AppTestKit.signIn(server)
        val friend = server.state.newUser()
        connect(me, friend)
        post(friend, "im/message/send?targetId=${me.uid}&content=see%20you&messageType=0")

        val row = load().single { it.user.id == friend.uid.toLong() }
        assertEquals(friend.nickname, row.user.nickname)
        assertTrue(row.messageText, row.messageText.contains("see you"))
        assertEquals(1, row.unreadCount)
    }

    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    @Test
    fun theMessagesTabShowsTheRowAndATapOpensTheConversation() {
        val me = AppTestKit.signIn(server)
        val friend = server.state.newUser()
        post(friend, "im/message/send?targetId=${me.uid}&content=see%20you&messageType=0")

        // The main page's messages tab holds the list; the message waits in the IM until the user connects there.
        AppTestKit.app.privacySdkInitializer.initSdks()
        val screen = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        connect(me, friend)
        screen.binding.pagerHome.setCurrentItem(2, false)
        waitFor { screen.window.decorView.findText(friend.nickname) != null }
        // The row shows the message's words.
        assertTrue(screen.window.decorView.findText("see you") != null)
        // A message that comes while the list is shown updates its row.
        post(friend, "im/message/send?targetId=${me.uid}&content=one%20more&messageType=0")
        waitFor { screen.window.decorView.findText("one more") != null }
        var row = screen.window.decorView.findText(friend.nickname)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        while (shadowOf(screen).nextStartedActivity != null) continue
        row.performClick()

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(ConversationActivity::class.java.name, opened.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(friend.uid.toLong(), opened.getParcelableExtra<IMUser>("target_user")!!.id)
    }

    @Test
    fun aConversationBothTheImAndTheServerHoldShowsOnceWithTheNewerMessage() {
        val me = AppTestKit.signIn(server)
        val friend = server.state.newUser()
        connect(me, friend)
        post(friend, "im/message/send?targetId=${me.uid}&content=see%20you&messageType=0")
        Thread.sleep(5)
        // A greeting reaches the server's conversations only, not the IM.
        post(friend, "app/open/open.do?ACID=2470", "{\"cmd\":1,\"content\":\"welcome aboard\"}")
        post(friend, "app/open/open.do?ACID=2470", "{\"cmd\":3,\"userIds\":\"${me.uid}\"}")

        val rows = load().filter { it.user.id == friend.uid.toLong() }
        assertEquals(1, rows.size)
        assertTrue(rows[0].messageText, rows[0].messageText.contains("welcome aboard"))
        // The unread count is the IM's.
        assertEquals(1, rows[0].unreadCount)
    }

    @Test
    fun aMessageOutsideTheImFormatIsLeftOutAndMarkedRead() {
        val me = AppTestKit.signIn(server)
        val friend = server.state.newUser()
        connect(me, friend)
        LocalImBus.deliver(friend.uid.toString(), me.uid.toString(), Conversation.ConversationType.PRIVATE, TextMessage.obtain("hey"))
        ShadowLooper.idleMainLooper()
        assertEquals(1, unread(friend.uid.toString()))

        assertTrue(load().none { it.user.id == friend.uid.toLong() })
        assertEquals(0, unread(friend.uid.toString()))
    }

    @Test
    fun aMessageMeantForAnotherAppIsLeftOut() {
        val me = AppTestKit.signIn(server)
        val friend = server.state.newUser()
        connect(me, friend)
        val message = TextMessage.obtain("[chat]{\"msg\":\"hey\"}")
        message.extra = "{\"version\":\"6.0\",\"limit\":{\"fromType\":[\"9999\"]}}"
        LocalImBus.deliver(friend.uid.toString(), me.uid.toString(), Conversation.ConversationType.PRIVATE, message)
        ShadowLooper.idleMainLooper()

        assertTrue(load().none { it.user.id == friend.uid.toLong() })
    }
}
