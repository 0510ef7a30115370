/*
 * Defines the fixed user ids for the system entry and the follow entry, and builds the synthetic
 * follow entry that sits beside the real conversations. buildFollowConversation returns this entry
 * only for an authenticated user, the OUT_ROOM list type and a non-empty message list; in every
 * other case it returns null.
 */
package com.welvidor.rongim.conversationlist

import com.welvidor.ivp.core.data.FollowMsg
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.rongim.conversationlist.ConversationListType
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.rongim.R

const val SYSTEM_USER_ID: Long = 1L // 系统通知
const val FOLLOW_USER_ID: Long = 2L // 关注提醒

fun isFollowUser(userId: Long): Boolean {
    return userId == FOLLOW_USER_ID
}

/**
 * @param followMessages 关注者列表 仅会构建未读关注消息
 */
fun buildFollowConversation(
    type: Int,
    followMessages: List<FollowMsg>,
): ConversationInfo? {
    if (UserDao.getUser().isAuthenticated == 1 &&
        type == ConversationListType.OUT_ROOM.value &&
        followMessages.isNotEmpty()
    ) {
        // unreadCount counts only messages whose hasRead is false. For example, three messages
        // with one already read give 2, and a list in which every message is read still gives an
        // entry with a count of 0.
        return ConversationInfo(
            user = IMUser(
                id = FOLLOW_USER_ID,
                nickname = "关注提醒",
                icon = R.drawable.im_follow_icon,
            ),
            unreadCount = followMessages.count { !it.hasRead },
        )
    }
    return null
}

@Deprecated("nearby function removed")
fun nearbyConversation() {
}
