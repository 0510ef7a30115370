/*
 * Removes the given member's entry through the view model's blacklistDao.
 */
package com.welvidor.rongim.conversation

private suspend fun ConversationViewModel.deleteBlockedUser(memberId: Int) {
    blacklistDao.delete(memberId)
}
