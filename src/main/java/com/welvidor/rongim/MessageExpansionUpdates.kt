package com.welvidor.rongim

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** One expansion change of a message, as the IM client reports it. */
class MessageExpansionUpdate(val expansionMap: Map<String, String>, val messageObject: Message)

/**
 * Waits for the IM client's next message expansion change. An update gives the new expansion and
 * its message; a removal gives null. The listener is dropped once the wait ends.
 */
suspend fun awaitMessageExpansionUpdate(): MessageExpansionUpdate? =
    suspendCancellableCoroutine { cont ->
        val client = RongIMClient.getInstance()
        client.setMessageExpansionListener(object : RongIMClient.MessageExpansionListener {
            override fun onMessageExpansionUpdate(expansion: Map<String, String>, message: Message) {
                client.setMessageExpansionListener(null)
                if (cont.isActive) cont.resume(MessageExpansionUpdate(expansion, message))
            }

            override fun onMessageExpansionRemove(keyArray: List<String>, message: Message) {
                client.setMessageExpansionListener(null)
                if (cont.isActive) cont.resume(null)
            }
        })
        cont.invokeOnCancellation { client.setMessageExpansionListener(null) }
    }
