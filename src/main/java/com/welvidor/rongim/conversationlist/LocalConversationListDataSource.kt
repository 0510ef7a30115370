/*
 * Builds the conversation list, and single conversations, from the local IM library.
 * conversationList fetches the conversations, loads users for all target ids in one batch, and
 * then pairs each conversation with the user whose userId matches its targetId. Each pair goes
 * through handleConversation, which checks the match again, converts the RIMUser to an IMUser and
 * delegates to LocalConversationMapper. A conversation with no matching user, or one the mapper
 * rejects, is left out, so the result keeps the input order but may be shorter than the input.
 */
package com.welvidor.rongim.conversationlist

import com.welvidor.ivp.core.data.RIMUser
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.parseIntOrZero
import com.welvidor.natives.ivp.chatroom.im.IMUserRepository
import com.welvidor.natives.ivp.common.util.IMUserConverter
import com.welvidor.rongim.getConversationListSuspend
import com.welvidor.rongim.getConversationSuspend
import io.rong.imlib.model.Conversation
import javax.inject.Inject

/**
 * Local conversation list, from IMLib.
 */
class LocalConversationListDataSource @Inject constructor(
    private val imUserRepository: IMUserRepository,
    private val mapper: LocalConversationMapper,
) : ConversationListDataSource {

    override suspend fun conversationList(fromUserId: Long, type: Int): List<ConversationInfo> {
        // A null list returned by the library is treated as an empty list.
        val conversations = getConversationListSuspend(fromUserId, type) ?: emptyList()

        // Target ids that are not numeric become 0 through parseIntOrZero, so they are still part
        // of the batch lookup.
        val targetIds = conversations.map { it.targetId.parseIntOrZero() }
        Timber.d("target ids: ${targetIds.joinToString()}")

        // Because of the !!, a null result from getUsersByIds throws here rather than producing an
        // empty list.
        val targetUsers = imUserRepository.getUsersByIds(targetIds)!!
        Timber.d("users: ${targetUsers.map { "${it.userId}-${it.nickname}" }}")
        return handleConversationList(conversations, targetUsers)
    }

    /**
     * 进入单聊, 根据targetId获取当前会话
     */
    suspend fun getConversation(targetId: String): ConversationInfo? {
        val conversation = getConversationSuspend(targetId)
        if (conversation == null) {
            return null
        }
        // The user is looked up by name using targetId; handleConversation then requires that
        // user's userId to equal targetId, and returns null otherwise.
        val rimUser = imUserRepository.getUserByName(targetId)
        if (rimUser == null) {
            // 无法获取单聊对象
            return null
        }
        return handleConversation(conversation, rimUser)
    }

    /**
     * 将conversation与rimUser组成ConversationInfo
     */
    private suspend fun handleConversation(
        conversation: Conversation,
        rimUser: RIMUser,
    ): ConversationInfo? {
        // 会话目标与用户不一致时过滤
        if (rimUser.userId.toString() != conversation.targetId) {
            return null
        }
        val type = conversation.conversationType
        Timber.i(
            "rong conversation: type: $type, sender: ${conversation.senderUserId}-${conversation.senderUserName}, target: ${conversation.targetId}",
        )
        val mappedUser = IMUserConverter.toIMUser(rimUser)
        return mapper.mapConversation(
            conversation = conversation,
            imUser = mappedUser,
            type = type.value,
        )
    }

    /**
     * 组装会话列表
     */
    private suspend fun handleConversationList(
        conversationList: List<Conversation>,
        rimUserList: List<RIMUser>,
    ): ArrayList<ConversationInfo> {
        val conversationListWithUser = ArrayList<ConversationInfo>()

        // Each conversation scans rimUserList linearly, so the work grows with the number of
        // conversations times the number of users; if user ids are duplicated, the first match
        // wins.
        conversationList.forEach continuing@{ conversation ->
            val rimUser = rimUserList.firstOrNull {
                it.userId.toString() == conversation.targetId
            }
            if (rimUser == null) {
                return@continuing
            }

            val conversationInfo = handleConversation(conversation, rimUser) ?: return@continuing
            conversationListWithUser.add(conversationInfo)
        }

        return conversationListWithUser
    }
}
