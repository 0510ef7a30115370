package app.chat4

import android.view.inputmethod.EditorInfo
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.relationship.FocusIdDao
import com.welvidor.rongim.conversation.ConversationActivity
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.LocalImBus
import io.rong.imlib.RongCoreClient
import io.rong.message.TextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerState

/**
 * The private chat's input bar and follow button (ConversationFragment, IMInputView): the typed
 * text goes out by the send button or the keyboard's send action and the field clears, blank text
 * sends nothing; opening the chat reads the peer's live room; the follow button makes the user
 * follow the peer on the server.
 */
@RunWith(RobolectricTestRunner::class)
class PrivateChatInputTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() {
        RongCoreClient.getInstance().logout()
        AppTestKit.stop(server)
    }

    private lateinit var me: ServerState.User

    private fun openChat(peer: ServerState.User = server.state.newUser()): ConversationFragment {
        me = AppTestKit.signIn(server)
        RongCoreClient.connect(LocalImBus.issueToken(me.uid.toString()), object : IRongCoreCallback.ConnectCallback() {
            override fun onSuccess(userId: String) {}
            override fun onError(errorCode: IRongCoreEnum.ConnectionErrorCode) {}
            override fun onDatabaseOpened(code: IRongCoreEnum.DatabaseOpenStatus) {}
        })
        ShadowLooper.idleMainLooper()
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ConversationActivity.start(caller, IMUser(id = peer.uid.toLong(), imUserId = peer.uid.toString(), nickname = peer.nickname))
        val screen = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        return screen.supportFragmentManager.findFragmentByTag(ConversationFragment::class.java.canonicalName) as ConversationFragment
    }

    private fun ConversationFragment.sentTexts(): List<String> =
        viewModel.messageList.mapNotNull { (it.rongMessage?.content as? TextMessage)?.content }

    @Test
    fun typedTextIsSentByTheButtonOrTheKeyboardAndTheFieldClears() {
        val chat = openChat()
        val input = chat.binding.imInput

        input.getEdit().setText("  see you  ")
        input.binding.imInputSend.performClick()
        waitFor { chat.sentTexts().size == 1 }
        assertEquals("[chat]{\"msg\":\"see you\"}", chat.sentTexts()[0])
        assertEquals("", input.getEdit().text.toString())

        input.getEdit().setText("   ")
        input.binding.imInputSend.performClick()
        input.getEdit().setText("by key")
        input.getEdit().onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor { chat.sentTexts().size == 2 }
        // Newest first; the blank text sent nothing.
        assertEquals("[chat]{\"msg\":\"by key\"}", chat.sentTexts()[0])
        assertEquals("", input.getEdit().text.toString())
    }

    @Test
    fun openingTheChatReadsThePeersLiveRoomWithoutAnError() {
        val host = server.state.newUser()
        server.state.openRoom(host, "evening show").live = true
        val chat = openChat(host)
        waitFor { chat.viewModel.anchorState.value != null && chat.viewModel.roomState.value != null }
        assertEquals(1, chat.viewModel.anchorState.value!!.data.live)
        assertEquals(host.room.roomId, chat.viewModel.anchorState.value!!.data.roomId)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theFollowButtonFollowsThePeer() {
        val chat = openChat()
        val peer = chat.viewModel.targetUser.id.toInt()

        chat.binding.focus.performClick()
        waitFor { FocusIdDao.containsFocusId(peer.toString()) }
        assertTrue(me.following.contains(peer))
    }
}
