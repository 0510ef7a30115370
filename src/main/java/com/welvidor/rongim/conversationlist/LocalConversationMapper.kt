/*
 * Feeds an IMLib Conversation into the shared toModel pipeline, taking the content and extra
 * strings from its latest message. Only TextMessage and CustomSystemMessage supply these strings.
 * Any other latest message, including null, passes null content, which toModel treats as
 * unparsable: it clears the unread status and returns null.
 */
package com.welvidor.rongim.conversationlist

import com.welvidor.ivp.core.data.IMUser
import com.welvidor.rongim.config.CustomSystemMessage
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import javax.inject.Inject

/**
 * Maps IMLib [Conversation] to [ConversationInfo]
 */
class LocalConversationMapper @Inject constructor() : ConversationMapper<Conversation>() {

    override suspend fun mapConversation(conversation: Conversation, imUser: IMUser, type: Int): ConversationInfo? {
        val latestMessage = conversation.latestMessage
        val stringContent: String?
        val stringExtra: String?
        when (latestMessage) {
            is TextMessage -> {
                stringContent = latestMessage.content
                stringExtra = latestMessage.extra
            }

            is CustomSystemMessage -> {
                stringContent = latestMessage.content
                stringExtra = latestMessage.extra
            }

            else -> {
                stringContent = null
                stringExtra = null
            }
        }

        // type comes from the caller and is not read from the conversation here;
        // LocalConversationListDataSource passes conversation.conversationType.value. Every other
        // field is copied straight from the conversation.
        return toModel(
            targetId = conversation.targetId,
            senderId = conversation.senderUserId,
            stringContent = stringContent,
            stringExtra = stringExtra,
            sentTime = conversation.sentTime,
            unreadCount = conversation.unreadMessageCount,
            user = imUser,
            type = type,
        )
    }
}
