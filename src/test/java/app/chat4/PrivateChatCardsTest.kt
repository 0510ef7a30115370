package app.chat4

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.ivp.core.api.model.MessageUiModel
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.emotion.LoggedInUserPrefs
import com.welvidor.rongim.conversation.ConversationActivity
import com.google.gson.Gson
import com.welvidor.ivp.core.api.model.NetworkLogin
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import kotlinx.coroutines.runBlocking
import io.rong.imlib.LocalImBus
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.server.ServerState

/**
 * A peer's cards in the private chat (MessageListAdapter, RichMessageGenerator): the room card's
 * link enters the host's room (its id is the host's uid), the page card's link opens the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class PrivateChatCardsTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() {
        RongCoreClient.getInstance().logout()
        AppTestKit.stop(server)
    }

    private fun deliver(from: ServerState.User, to: ServerState.User, content: String) {
        val message = TextMessage.obtain(content)
        message.extra = "{\"version\":\"6.0\"}"
        LocalImBus.deliver(from.uid.toString(), to.uid.toString(), Conversation.ConversationType.PRIVATE, message)
        ShadowLooper.idleMainLooper()
    }

    /** Signs in, receives [contents] from a peer and opens the chat with the peer. */
    private fun openChatWith(host: ServerState.User, vararg contents: String): ConversationActivity {
        AppTestKit.app.privacySdkInitializer.initSdks()
        val me = AppTestKit.signIn(server)
        // The login's stored user, as the app's login keeps it: the app connects the IM for this uid.
        val login = AppTestKit.component.loggedInUserRepository.get() as LoggedInUserRepository
        runBlocking { login.saveLoginInfo(Gson().fromJson("{\"uid\":${me.uid}}", NetworkLogin::class.java)) }
        waitFor { RongCoreClient.getInstance().currentUserId == me.uid.toString() }
        for (content in contents) deliver(host, me, content)
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ConversationActivity.start(caller, IMUser(id = host.uid.toLong(), imUserId = host.uid.toString(), nickname = host.nickname))
        return Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    private fun View.shownText(prefix: String): TextView? = when {
        this is TextView && text.toString().startsWith(prefix) && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).shownText(prefix) }
        else -> null
    }

    private fun TextView.tapLink() {
        (text as Spanned).getSpans(0, text.length, ClickableSpan::class.java).single().onClick(this)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theRoomCardEntersTheHostsRoomAndThePageCardOpensThePage() {
        val host = server.state.newUser()
        server.state.openRoom(host, "evening show").live = true
        val screen = openChatWith(host,
            "[room]{\"msg\":\"my show is on, enter\",\"link\":\"enter\",\"roomId\":\"${host.uid}\"}",
            "[page]{\"msg\":\"see the event page\",\"link\":\"page\",\"url\":\"${server.baseUrl()}event.html\"}")
        val root = screen.window.decorView
        waitFor { root.shownText("my show is on") != null && root.shownText("see the event") != null }
        while (shadowOf(AppTestKit.app).nextStartedActivity != null) continue

        root.shownText("my show is on")!!.tapLink()
        val room = shadowOf(AppTestKit.app).nextStartedActivity
        assertEquals(host.uid.toString(), room.getStringExtra("roomId"))

        root.shownText("see the event")!!.tapLink()
        val page = shadowOf(AppTestKit.app).nextStartedActivity
        assertEquals("${server.baseUrl()}event.html", page.getStringExtra("actUrl"))
    }

    @Test
    fun aRecycledRowShowsTheTimeOfTheVoiceMessageItNowHolds() {
        val peer = IMUser(id = 1L, imUserId = "1", nickname = "peer")
        val chat = MessageUiModel.Chat().apply { message = "hi"; timeString = "09:00"; this.peer = peer }
        val voice = MessageUiModel.Voice("a.aac", 3).apply { timeString = "10:00"; this.peer = peer }
        val adapter = MessageListAdapter(LoggedInUserPrefs.getDefaultInstance(), {}, {})
        adapter.submitList(listOf(chat, voice))
        val parent = FrameLayout(openChatWith(server.state.newUser())) // the chat screen, which the row's views need
        val holder = adapter.onCreateViewHolder(parent, 0)

        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals("10:00", holder.itemView.findViewById<TextView>(com.welvidor.rongim.R.id.message_time).text.toString())
    }
}
