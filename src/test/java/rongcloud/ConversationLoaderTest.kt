package rongcloud

import android.os.Looper
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.LocalImBus
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The suspending fetch of a private conversation resumes with what the IM client answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@OptIn(ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
class ConversationLoaderTest {
    @After
    fun logout() = RongCoreClient.getInstance().logout()

    private fun fetch(targetId: String): Conversation? {
        val result = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            ConversationLoader.fetchPrivateConversation(targetId)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return result.getCompleted()
    }

    @Test
    fun resumesWithTheConversationOrNull() {
        RongCoreClient.connect(LocalImBus.issueToken("loader-me"), object : IRongCoreCallback.ConnectCallback() {
            override fun onSuccess(userId: String) {}
            override fun onError(errorCode: IRongCoreEnum.ConnectionErrorCode) {}
            override fun onDatabaseOpened(code: IRongCoreEnum.DatabaseOpenStatus) {}
        })
        LocalImBus.deliver("loader-friend", "loader-me", Conversation.ConversationType.PRIVATE, TextMessage.obtain("hi"))
        shadowOf(Looper.getMainLooper()).idle()

        val conversation = fetch("loader-friend")
        assertEquals("loader-friend", conversation!!.targetId)
        assertEquals(Conversation.ConversationType.PRIVATE, conversation.conversationType)
        assertNull(fetch("loader-stranger"))
    }
}
