@file:JvmName("IMUnreadStatus")

package com.welvidor.rongim

import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * Clears the unread count of the conversation with [targetId]. With [syncRead] the read position
 * (now) is also synced, so this user's other devices clear it too.
 */
fun clearUnreadStatus(targetId: String, type: Conversation.ConversationType, syncRead: Boolean) {
    RongCoreClient.getInstance().clearMessagesUnreadStatus(type, targetId, null)
    if (syncRead) {
        RongIMClient.getInstance().syncConversationReadStatus(type, targetId, System.currentTimeMillis(), null)
    }
}

/** [clearUnreadStatus] for a conversation type given by its value. */
fun clearUnreadStatusByType(targetId: String, type: Int, syncRead: Boolean) {
    clearUnreadStatus(targetId, Conversation.ConversationType.setValue(type), syncRead)
}
