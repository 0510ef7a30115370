package com.welvidor.rongim.conversationlist

import javax.inject.Inject

/**
 * The conversation list: the IM's local conversations joined with the server's, one row per other
 * party (the row with the newer last message wins), newest first.
 */
class ConversationListRepository @Inject constructor(
    private val remoteDataSource: RemoteConversationListDataSource,
    private val localDataSource: LocalConversationListDataSource,
) {

    suspend fun conversationList(userId: Long, type: Int): List<ConversationInfo> {
        val local = localDataSource.conversationList(userId, type)
        val remote = remoteDataSource.conversationList(userId, type).orEmpty()
        return (local + remote)
            .groupBy { it.user.id }
            .values
            .map { rows -> rows.maxBy { it.sentTime } }
            .sortedByDescending { it.sentTime }
    }

    /** The local conversation with [targetId], or null when the IM holds none. */
    suspend fun getConversation(targetId: String): ConversationInfo? = localDataSource.getConversation(targetId)
}
