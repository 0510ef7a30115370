package app.recharge

import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import com.welvidor.natives.ivp.user.Balance
import app.config.BalanceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class BalanceViewModel @Inject constructor(
    private val loggedInUserRepository: LoggedInUserRepository,
    val balanceRepository: BalanceRepository
) :
    BaseViewModel() {
    /**
     * Upstream collection survives two seconds without subscribers, so brief gaps don't restart
     * it. Balance(0L, 0L) shows until the first emission.
     */
    val balanceState = balanceRepository.balanceFlow.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(2000),
        Balance(0L, 0L)
    )
}
