package com.welvidor.rongim.conversation

import android.app.Activity
import android.widget.TextView
import app.chat4.ConversationFragment
import app.di.AppTestKit
import com.welvidor.rongim.R
import com.welvidor.ivp.core.data.IMUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.IvpServer

/**
 * The private chat opened as its own screen (ConversationActivity.start): the activity places the
 * chat fragment in its container as a plain fragment, with no dialog window, and it shows the
 * target user's conversation.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationActivityTest {
    private lateinit var server: IvpServer

    @Before
    fun startServer() {
        server = AppTestKit.startServer()
    }

    @After
    fun stopServer() {
        AppTestKit.stop(server)
    }

    @Test
    fun showsTheTargetUsersConversationInItsContainer() {
        AppTestKit.signIn(server)
        val peer = server.state.newUser()
        val target = IMUser(id = peer.uid.toLong(), imUserId = peer.uid.toString(), nickname = peer.nickname)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ConversationActivity.start(caller, target)
        val intent = shadowOf(caller).nextStartedActivity

        val activity = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(ConversationFragment::class.java.canonicalName)
            as ConversationFragment
        assertFalse(activity.isFinishing)
        assertNull(fragment.dialog)
        assertEquals(peer.nickname, fragment.requireView().findViewById<TextView>(com.welvidor.rongim.R.id.conversation_title).text.toString())
        // The back, send, emoji, gift and more icons take room on screen, so they can be tapped.
        for (icon in listOf(R.id.conversation_back, R.id.im_input_send, R.id.im_input_emoji, R.id.im_gift, R.id.iv_conversation_more)) {
            assertTrue(fragment.requireView().findViewById<android.view.View>(icon).height > 0)
        }
    }
}
