/*
 * Stores the member as blocked, copying nickname, avatar and avatarId from targetUser.
 */
package com.welvidor.rongim.conversation

import com.welvidor.ivp.core.data.BlockUser

private suspend fun ConversationViewModel.insertBlockedUser(memberId: Int) {
    blacklistDao.insert(
        BlockUser(memberId, targetUser.nickname, targetUser.avatar, targetUser.avatarId),
    )
}
