/*
 * Calls giftRepository.follow for currentUid and userId, then runs a block through
 * ifSuccessElseReport that sets isFollow and shows a toast.
 */
package app.ui

import app.network.error.ifSuccessElseReport

private suspend fun UserCardViewModel.fetch() {
    val result = giftRepository.follow(currentUid, userId)
    result.ifSuccessElseReport {
        isFollow = true
        toast("关注成功")
    }
}
