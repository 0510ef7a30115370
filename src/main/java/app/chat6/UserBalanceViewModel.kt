/*
 * Hilt view model that reads userId and nickname from its saved-state arguments when constructed.
 * It exposes viewModelScope as scope for callers outside the class.
 */
package app.chat6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthHelper
import app.ui2.CommonUtils
import app.config.BalanceRepository
import com.welvidor.ivp.core.data.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import app.coroutine.flow.CoinRepository

@HiltViewModel
class UserBalanceViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val balanceRepository: BalanceRepository,
    private val coinRepository: CoinRepository,
    private val repository: AuthHelper
) : ViewModel() {

    /**
     * requireNotNull throws IllegalArgumentException when a key is absent, so the owner must
     * supply both arguments.
     */
    val userId: Int = requireNotNull(savedStateHandle.get<Int>("userId"))
    val nickname: String = requireNotNull(savedStateHandle.get<String>("nickname"))

    /**
     * The user is read once at construction and not refreshed afterwards.
     */
    val user: User = CommonUtils.getUser()

    val scope: CoroutineScope get() = viewModelScope

}
