/*
 * Exposes the stored user preferences as a flow of Balance values and writes the balance, conch
 * amount and uid back into the same DataStore. Because balanceFlow maps the store's data, every
 * successful update reaches its collectors as a new Balance.
 */
package app.config

import androidx.datastore.core.DataStore
import com.welvidor.natives.ivp.user.Balance
import app.ui2.LogHolder
import app.user.UserPreferences
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class BalanceRepository(private val userDataStore: DataStore<UserPreferences>) {

    // A failed read of the store falls back to a zero balance
    val balanceFlow = userDataStore.data
        .map { Balance(it.balance, it.conchAmount) }
        .catch {
            LogHolder.instance.logDebug()
            emit(Balance(0L, 0L))
        }

    private val balanceChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val balanceFlowReadOnly = balanceChannel.asSharedFlow()

    suspend fun refreshBalance(uid: Long) {
        LogHolder.instance.logInfo()
        userDataStore.updateData { it.copy(uid = uid) }
    }

    /**
     * When both arguments are null, nothing is written. A null argument keeps its stored value, so
     * updateBalance(500, null) sets only the balance, to 500.
     */
    suspend fun updateBalance(balance: Long?, conch: Long?) {
        if (balance != null || conch != null) {
            LogHolder.instance.logInfo()
            userDataStore.updateData {
                it.copy(
                    balance = balance ?: it.balance,
                    conchAmount = conch ?: it.conchAmount
                )
            }
        }
    }

    suspend fun updateBalanceSimple(conch: Long) {
        updateBalance(conch, null)
    }
}
