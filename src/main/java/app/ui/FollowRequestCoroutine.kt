/*
 * Follows the card's user through the host's gift repository and waits for the result; only on
 * success does it mark the host's shared user info state as followed.
 */
package app.ui

import app.network.error.ifSuccessElseReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class FollowRequestCoroutine(
    val host: UserCardViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = host.giftRepository.followUser(
            currentUid = host.currentUid,
            userId = host.userId,
        )
        result.ifSuccessElseReport {
            host.userInfoState.update {
                // The increment is set to 1 rather than added to, so running this again leaves it
                // at 1.
                it.copy(
                    isFollow = true,
                    followFansIncrement = 1,
                )
            }
        }
    }
}
