/*
 * Suspend block with two modes. Kind 0 returns the result of blacklistDao.all(). Any other kind
 * runs a kind 0 copy on the IO dispatcher, then posts the loaded list to mutableBlacklist, which
 * postValue allows from a background thread.
 */
package app.account2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui2.AppLog

class CollectWoodRequest(
    private val receiver: BlockedUsersViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (this.kind) {
            0 -> {
                return this.receiver.blacklistDao.all()
            }
            else -> {
                // Reads the blacklist on the IO dispatcher, then publishes it
                @Suppress("UNCHECKED_CAST")
                val list = withContext(
                    Dispatchers.IO,
                    CollectWoodRequest(this.receiver, 0),
                ) as List<com.welvidor.ivp.core.data.BlockUser>
                list.size
                AppLog.debug()
                this.receiver.mutableBlacklist.postValue(list)
                return Unit
            }
        }
    }
}
