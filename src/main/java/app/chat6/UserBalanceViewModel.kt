package app.chat6

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth.AuthHelper
import app.ui2.CommonUtils
import app.config.BalanceRepository
import com.welvidor.ivp.core.data.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.coroutine.flow.CoinRepository

@HiltViewModel
class UserBalanceViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val balanceRepository: BalanceRepository,
    private val coinRepository: CoinRepository,
    private val repository: AuthHelper
) : ViewModel() {

    /**
     * Both userId and nickname must be in the arguments; requireNotNull throws
     * IllegalArgumentException during creation if either is missing.
     */
    private val targetUserId: Int = requireNotNull(savedStateHandle.get<Int>("userId"))
    private val targetNickname: String = requireNotNull(savedStateHandle.get<String>("nickname"))

    private val user: User = CommonUtils.getUser()

}
