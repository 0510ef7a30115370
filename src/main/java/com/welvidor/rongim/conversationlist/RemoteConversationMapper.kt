/*
 * Turns a server conversation and its resolved user into a ConversationInfo by passing the latest
 * message's fields and the user's unread count to the shared toModel.
 */
package com.welvidor.rongim.conversationlist

import com.welvidor.ivp.core.api.model.NetConversation
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.common.getUnreadCount2
import javax.inject.Inject

class RemoteConversationMapper @Inject constructor() :
    ConversationMapper<NetConversation>() {

    override suspend fun mapConversation(
        conversation: NetConversation,
        imUser: IMUser,
        type: Int
    ): ConversationInfo? {
        // A conversation without a latest message yields null, and the data source's mapNotNull
        // then drops it.
        val latestMessage = conversation.latestMessage ?: return null
        // The unread count is looked up by the user's id narrowed to Int.
        val unreadCount = getUnreadCount2(imUser.id.toInt())
        return toModel(
            targetId = conversation.targetId,
            senderId = latestMessage.senderUserId,
            stringContent = latestMessage.content,
            stringExtra = latestMessage.extra,
            sentTime = latestMessage.sentTime,
            unreadCount = unreadCount,
            user = imUser,
            type = type
        )
    }
}
