package app.chat4

import android.view.View
import app.chatroom3.ImUnreadViewModel
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.ui2.SharedPrefs
import com.welvidor.ivp.core.api.model.IMConversationConfig
import com.welvidor.ivp.core.api.model.IMConversationConfigResponse
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.common.bean.HttpResult
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.LocalImBus
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The private chat's side data: the room badge counts the unread private messages (ImUnreadViewModel),
 * the opened chat reads its peer's unread count, whether the user follows the peer and the civilized
 * hint (PrivateChatViewModel), and closing the chat marks the conversation read.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(DelicateCoroutinesApi::class)
class PrivateChatUnreadTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() {
        RongCoreClient.getInstance().logout()
        // The app keeps one SharedPrefs per file for the process; the next test's chats show the hint again.
        SharedPrefs.getInstance("").prefs.edit().remove("im_civilized").commit()
        AppTestKit.stop(server)
    }

    private fun totalUnreadOnBadge(): Int {
        val badge = AppTestKit.viewModel(ImUnreadViewModel::class.java)
        var shown = -1
        val collector = GlobalScope.launch(Dispatchers.Unconfined) { badge.chatUnread.collect { shown = it } }
        waitFor { shown >= 0 }
        ShadowLooper.idleMainLooper()
        collector.cancel()
        return shown
    }

    @Test
    fun unreadMessagesAreCountedAndClosingTheChatReadsThem() {
        val me = AppTestKit.signIn(server)
        val peer = server.state.newUser()
        server.state.follow(me, peer, true)
        RongCoreClient.connect(LocalImBus.issueToken(me.uid.toString()), object : IRongCoreCallback.ConnectCallback() {
            override fun onSuccess(userId: String) {}
            override fun onError(errorCode: IRongCoreEnum.ConnectionErrorCode) {}
            override fun onDatabaseOpened(code: IRongCoreEnum.DatabaseOpenStatus) {}
        })
        repeat(2) {
            LocalImBus.deliver(peer.uid.toString(), me.uid.toString(), Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("[chat]{\"msg\":\"hello $it\"}"))
        }
        ShadowLooper.idleMainLooper()
        assertEquals(2, totalUnreadOnBadge())

        val target = IMUser(id = peer.uid.toLong(), imUserId = peer.uid.toString())
        val chat = AppTestKit.viewModel(PrivateChatViewModel::class.java, "target_user" to target)
        assertTrue(chat.civilizedHint.value!!)
        chat.loadHistory()
        waitFor { chat.unreadCount.value != null && chat.messageList.size == 2 && chat.followState.value != null }
        assertEquals(2, chat.unreadCount.value)
        assertTrue(chat.followState.value!!.data.isFollow)

        PrivateChatViewModel::class.java.getDeclaredMethod("onCleared").apply { isAccessible = true }.invoke(chat)
        ShadowLooper.idleMainLooper()
        assertEquals(0, totalUnreadOnBadge())

        // The hint's close button records its dismissal; the next chat opens without it.
        SharedPrefs.getInstance("").put("im_civilized", true)
        assertFalse(AppTestKit.viewModel(PrivateChatViewModel::class.java, "target_user" to target).civilizedHint.value!!)
    }

    @Test
    fun aConfigWithoutQuickReplyGiftHidesTheGiftView() {
        AppTestKit.signIn(server)
        val peer = server.state.newUser()
        val chat = AppTestKit.viewModel(PrivateChatViewModel::class.java, "target_user" to IMUser(id = peer.uid.toLong(), imUserId = peer.uid.toString()))
        // Quick reply off: the config names no gift.
        ConversationConfigCallback(chat, 1)(HttpResult.Success(IMConversationConfigResponse(0, IMConversationConfig(peer.uid, 0, 0, "", 0, 5L))))
        assertEquals(View.GONE, chat.mutableUploadState.value)
        assertEquals(5L, chat.configTimestamp)
    }
}
