package com.welvidor.rongim.conversation

import com.welvidor.natives.ivp.common.bean.event.MessageExpansionUpdateEvent
import com.welvidor.rongim.awaitMessageExpansionUpdate
import org.greenrobot.eventbus.EventBus

/**
 * Waits for the next message expansion update and, if there is one, sends it over the EventBus.
 */
suspend fun awaitAndPostMessageExpansionUpdate() {
    // A null result means no update arrived, and nothing goes to the bus.
    awaitMessageExpansionUpdate()?.let {
        EventBus.getDefault().post(MessageExpansionUpdateEvent(it.expansionMap, it.messageObject))
    }
}
