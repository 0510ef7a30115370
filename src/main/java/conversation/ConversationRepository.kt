package conversation

import app.chat5.TaggedWrapper
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.rongim.conversationlist.ConversationInfo
import io.rong.imlib.model.Conversation
import text.input.TypedHolder

/**
 * The conversation list's repository over its two sources, contacts and announcements. Each
 * source holds its user repository and the loader that maps its conversations.
 */
class ConversationRepository(
    val contactSource: TypedHolder,
    val announcementSource: TaggedWrapper,
) {

    /**
     * Builds the list item for a private conversation from its latest message, or null when the
     * message is filtered out.
     */
    suspend fun updateConversation(
        targetId: String,
        senderUserId: String,
        content: String?,
        extra: String?,
        sentTime: Long,
        unreadCount: Int,
        user: IMUser,
    ): ConversationInfo? {
        val loader = contactSource.extra as ConversationUnreadLoader
        return loader.toModel(
            targetId = targetId,
            senderId = senderUserId,
            stringContent = content,
            stringExtra = extra,
            sentTime = sentTime,
            unreadCount = unreadCount,
            user = user,
            type = Conversation.ConversationType.PRIVATE.value,
        )
    }
}
