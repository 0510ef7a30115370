package conversation

import app.unreadcount.UnreadCountStore
import com.welvidor.ivp.core.api.model.NetConversation
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.rongim.conversationlist.ConversationInfo
import com.welvidor.rongim.conversationlist.ConversationMapper

/**
 * Maps a conversation of the server's list to its list item, with the unread count that the
 * unread store keeps for the conversation's user.
 */
class ConversationUnreadLoader : ConversationMapper<NetConversation>() {

    lateinit var unreadCountStore: UnreadCountStore

    lateinit var loggedInUserRepository: LoggedInUserRepository

    override suspend fun mapConversation(
        conversation: NetConversation,
        imUser: IMUser,
        type: Int,
    ): ConversationInfo? {
        // A conversation with no latest message has nothing to preview, so it is left out.
        val latestMessage = conversation.latestMessage ?: return null
        val unreadCount = unreadCountStore.getUnreadCount(imUser.imUserId)
        return toModel(
            targetId = conversation.targetId,
            senderId = latestMessage.senderUserId,
            stringContent = latestMessage.content,
            stringExtra = latestMessage.extra,
            sentTime = latestMessage.sentTime,
            unreadCount = unreadCount,
            user = imUser,
            type = type,
        )
    }
}
