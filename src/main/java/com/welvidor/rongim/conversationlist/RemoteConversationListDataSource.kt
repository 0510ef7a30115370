/*
 * Builds a conversation list from the server for one user and conversation type. It fetches the
 * conversations over the network, looks up the users named by their target ids, and pairs each
 * conversation with its user. The mapper then turns each pair into a ConversationInfo.
 * Conversations with no matching user, or that the mapper rejects, are left out.
 */
package com.welvidor.rongim.conversationlist

import com.welvidor.ivp.core.api.model.NetConversation
import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.parseIntOrZero
import com.welvidor.natives.ivp.chatroom.im.IMUserRepository
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.util.IMUserConverter
import io.rong.imlib.model.Conversation
import javax.inject.Inject

class RemoteConversationListDataSource @Inject constructor(
    private val imUserRepository: IMUserRepository,
    private val mapper: RemoteConversationMapper,
) : ConversationListDataSource {

    override suspend fun conversationList(
        userId: Long,
        type: Int
    ): List<ConversationInfo>? {
        // A thrown request error or a null conversations field both end here, so callers get an
        // empty list, never null, on fetch failure.
        val conversations = fetchConversationList(userId, type) ?: run {
            Timber.e("fetch conversation list failed")
            return emptyList()
        }
        val userIds = conversations.map { it.targetId.parseIntOrZero() }
        // The non-null assertion throws if the repository returns null, so that case is not turned
        // into an empty list.
        val users = imUserRepository.getUsersByIds(userIds)!!
        return handleConversationList(conversations, users)
    }

    private suspend fun fetchConversationList(
        userId: Long,
        type: Int
    ): List<NetConversation>? = runCatching {
        NetManager.imService
            .getRemoteConversations(userId, type)
            .conversations
    }.getOrNull()

    private suspend fun handleConversationList(
        conversations: List<NetConversation>,
        users: List<RIMUser>
    ): List<ConversationInfo> = conversations.mapNotNull { conversation ->
        val type = conversation.conversationType ?: Conversation.ConversationType.PRIVATE.value
        Timber.d(
            "rong conversation: type: $type, " +
                    "sender: ${conversation.latestMessage?.senderUserId}, target: ${conversation.targetId}"
        )
        // Users are matched by comparing the userId's string form with targetId, so a target id
        // with no returned user drops that conversation.
        val user = users.find { it.userId.toString() == conversation.targetId }
        user?.let { IMUserConverter.toIMUser(it) }?.let { mapper.mapConversation(conversation, it, type) }
    }
}
