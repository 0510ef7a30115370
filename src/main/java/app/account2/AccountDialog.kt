/*
 * Suspend action that asks the view model's repository to update the blacklist for the current
 * user id and the stored receiver id with the flag false, then passes the result to handleResult
 * with an IndexedCallback.
 */
package app.account2

import app.profile2.ProfileRoomAction
import kotlinx.coroutines.CoroutineScope
import app.network.error.handleResult

class AccountDialog(
    private val kind: BlockedUsersViewModel,
    private val receiver: Int,
    private val closeable: ProfileRoomAction,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = this.kind.repository.updateBlacklist(
            this.kind.user.uid,
            false,
            this.receiver,
        )
        handleResult(
            result,
            androidx.compose.runtime.IndexedCallback(this.closeable, this.kind, this.receiver, 11),
        )
    }
}
