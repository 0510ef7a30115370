package com.welvidor.rongim.message

import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import com.welvidor.natives.ivp.common.bean.event.ReceiveMessageEvent
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.LocalImBus
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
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
 * A private message sent by the app's IM code (RongMessageHandler.sendMessage) reaches the receive
 * listener that the app registers (addReceiveMessageListener) on the receiver's side.
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(DelicateCoroutinesApi::class)
class RongMessageHandlerTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() {
        RongCoreClient.getInstance().logout()
        AppTestKit.stop(server)
    }

    private fun connect(userId: String) {
        RongCoreClient.connect(LocalImBus.issueToken(userId), object : IRongCoreCallback.ConnectCallback() {
            override fun onSuccess(userId: String) {}
            override fun onError(errorCode: IRongCoreEnum.ConnectionErrorCode) {}
            override fun onDatabaseOpened(code: IRongCoreEnum.DatabaseOpenStatus) {}
        })
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aSentMessageReachesTheReceiversListener() {
        val sender = server.state.newUser().uid.toString()
        val receiver = server.state.newUser().uid.toString()
        val handler = AppTestKit.component.rongMessageHandler.get() as RongMessageHandler
        val events = mutableListOf<ReceiveMessageEvent>()
        val collector = GlobalScope.launch(Dispatchers.Unconfined) { handler.receiveMessageEvent.collect { events += it } }
        handler.addReceiveMessageListener()

        connect(sender)
        val text = "[chat]{\"msg\":\"hi\"}"
        GlobalScope.launch(Dispatchers.Unconfined) {
            handler.sendMessage(Message.obtain(receiver, Conversation.ConversationType.PRIVATE, TextMessage.obtain(text)))
        }
        // The sender's own copy, for its open conversation.
        waitFor { events.size == 1 }
        assertEquals(Message.MessageDirection.SEND, events[0].message.messageDirection)

        RongCoreClient.getInstance().logout()
        connect(receiver)
        waitFor { events.size == 2 }
        val got = events[1].message
        assertEquals(Message.MessageDirection.RECEIVE, got.messageDirection)
        assertEquals(sender, got.senderUserId)
        assertEquals(text, (got.content as TextMessage).content)
        collector.cancel()
    }
}
