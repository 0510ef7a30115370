package app.unreadcount

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.common.bean.event.ReceiveMessageEvent
import com.welvidor.rongim.message.RongMessageHandler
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A private message meant for another app of the same IM service (extra version above 5, its
 * fromType list naming neither "0000" nor this app) is dropped by the app's receive path
 * (RongMessageHandler, MessageFilter), and its conversation is marked read; this app's own
 * messages go on to the screens.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(DelicateCoroutinesApi::class)
class ForeignAppMessageTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() {
        RongCoreClient.getInstance().logout()
        AppTestKit.stop(server)
    }

    private fun unreadFrom(sender: String): Int {
        var count = -1
        RongCoreClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, sender,
            object : IRongCoreCallback.ResultCallback<Int>() {
                override fun onSuccess(t: Int?) { count = t ?: 0 }
                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {}
            })
        ShadowLooper.idleMainLooper()
        return count
    }

    @Test
    fun aMessageForAnotherAppIsDroppedAndRead() {
        val me = AppTestKit.signIn(server).uid.toString()
        val sender = server.state.newUser().uid.toString()
        val handler = AppTestKit.component.rongMessageHandler.get() as RongMessageHandler
        val events = mutableListOf<ReceiveMessageEvent>()
        val collector = GlobalScope.launch(Dispatchers.Unconfined) { handler.receiveMessageEvent.collect { events += it } }
        handler.addReceiveMessageListener()
        RongCoreClient.connect(LocalImBus.issueToken(me), object : IRongCoreCallback.ConnectCallback() {
            override fun onSuccess(userId: String) {}
            override fun onError(errorCode: IRongCoreEnum.ConnectionErrorCode) {}
            override fun onDatabaseOpened(code: IRongCoreEnum.DatabaseOpenStatus) {}
        })
        ShadowLooper.idleMainLooper()

        val foreign = TextMessage.obtain("[chat]{\"msg\":\"elsewhere\"}")
        foreign.extra = "{\"version\":\"6.0\",\"limit\":{\"fromType\":[\"9999\"]}}"
        LocalImBus.deliver(sender, me, Conversation.ConversationType.PRIVATE, foreign)
        waitFor { unreadFrom(sender) == 0 }

        val own = TextMessage.obtain("[chat]{\"msg\":\"here\"}")
        own.extra = "{\"version\":\"6.0\",\"limit\":{\"fromType\":[\"0000\"]}}"
        LocalImBus.deliver(sender, me, Conversation.ConversationType.PRIVATE, own)
        waitFor { events.isNotEmpty() }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("[chat]{\"msg\":\"here\"}"), events.map { (it.message.content as TextMessage).content })
        assertEquals(1, unreadFrom(sender))
        collector.cancel()
    }
}
