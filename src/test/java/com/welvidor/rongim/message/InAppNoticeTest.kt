package com.welvidor.rongim.message

import app.config.UserCache
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.ui2.ActivityStack
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welvidor.natives.ivp.mainpage.IvpMainActivity
import com.welvidor.rongim.R
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.LocalImBus
import io.rong.imlib.RongCoreClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ServerState

/** A private message that arrives while the user is elsewhere on the main page shows the in-app notice (MessageDialogActivity). */
@RunWith(RobolectricTestRunner::class)
class InAppNoticeTest {
    private val server = AppTestKit.startServer()

    /** The IM stand-in's receive listeners, the activity stack and the notice pause are process-wide. */
    private fun clearProcessState() {
        (RongCoreClient::class.java.getDeclaredField("RECEIVE_LISTENERS").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        ActivityStack.stack.clear()
        UserCache.isNotificationPaused = false
        RongCoreClient.getInstance().logout()
    }

    @Before
    fun clear() = clearProcessState()

    @After
    fun stop() {
        clearProcessState()
        AppTestKit.stop(server)
    }

    private fun connect(me: ServerState.User) {
        RongCoreClient.connect(LocalImBus.issueToken(me.uid.toString()), object : IRongCoreCallback.ConnectCallback() {
            override fun onSuccess(userId: String) {}
            override fun onError(errorCode: IRongCoreEnum.ConnectionErrorCode) {}
            override fun onDatabaseOpened(code: IRongCoreEnum.DatabaseOpenStatus) {}
        })
        ShadowLooper.idleMainLooper()
    }

    private fun send(from: ServerState.User, to: ServerState.User, text: String) {
        OkHttpClient().newCall(Request.Builder()
            .url(server.baseUrl() + "im/message/send?targetId=${to.uid}&content=${text.replace(" ", "%20")}&messageType=0")
            .header("sessionId", server.state.openSession(from))
            .post("".toRequestBody("application/json".toMediaType())).build()).execute().close()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aPeersMessageShowsTheCardOnTheHomeTabAndNoneWhileTheMessagesTabShows() {
        val me = AppTestKit.signIn(server)
        val peer = server.state.newUser()
        // The peer's first message waits in the IM until the user connects on the main page.
        send(peer, me, "hello there")
        AppTestKit.app.privacySdkInitializer.initSdks()
        val screen = Robolectric.buildActivity(IvpMainActivity::class.java).setup().get()
        connect(me)
        // The notice names only a sender the app keeps: the messages tab's list stores its peers.
        screen.binding.pagerHome.setCurrentItem(2, false)
        waitFor { screen.window.decorView.findText(peer.nickname) != null }
        while (shadowOf(AppTestKit.app).nextStartedActivity != null) continue
        send(peer, me, "not while reading")
        screen.binding.pagerHome.setCurrentItem(0, false)
        ShadowLooper.idleMainLooper()

        send(peer, me, "see you tonight")
        // The message sent while the messages tab showed has no card. (The first message's card may
        // come late, once its handling finds the peer stored.)
        val notices = mutableListOf<Intent>()
        waitFor {
            notices += generateSequence { shadowOf(AppTestKit.app).nextStartedActivity }
                .filter { it.component?.className == MessageDialogActivity::class.java.name }
            notices.any { it.getStringExtra(MessageDialogActivity.ARG_CONTENT).orEmpty().contains("see you tonight") }
        }
        assertTrue(notices.none { it.getStringExtra(MessageDialogActivity.ARG_CONTENT).orEmpty().contains("not while reading") })
        val notice = notices.last { it.getStringExtra(MessageDialogActivity.ARG_CONTENT).orEmpty().contains("see you tonight") }
        val card = Robolectric.buildActivity(MessageDialogActivity::class.java, notice).setup().get()
        assertEquals(peer.nickname, card.findViewById<TextView>(R.id.nickname).text.toString())
        val text = card.findViewById<TextView>(R.id.tv_message).text.toString()
        assertTrue(text, text.contains("see you tonight"))
    }

    private fun View.findText(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }
}
