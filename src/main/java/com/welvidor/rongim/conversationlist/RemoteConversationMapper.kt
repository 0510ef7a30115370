package com.welvidor.rongim.conversationlist

import com.welvidor.ivp.core.api.model.NetConversation
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.common.getUnreadCount2
import javax.inject.Inject

class RemoteConversationMapper @Inject constructor() :
    ConversationMapper<NetConversation>() {

    override suspend fun map(
        conversation: NetConversation,
        user: IMUser,
        type: Int
    ): ConversationInfo? {
        // A conversation with no latest message has nothing to preview, so it is left out of the
        // list.
        val latestMessage = conversation.latestMessage ?: return null
        // The unread count is looked up by the target user's id, narrowed to Int.
        val unreadCount = getUnreadCount2(user.id.toInt())
        return buildConversationInfo(
            targetId = conversation.targetId,
            senderUserId = latestMessage.senderUserId,
            content = latestMessage.content,
            extra = latestMessage.extra,
            sentTime = latestMessage.sentTime,
            unreadCount = unreadCount,
            user = user,
            type = type
        )
    }
}
