/*
 * Reads the seal target from navigation arguments and exposes the balance as state. It sends a
 * seal through SendSealCoroutine, which reads this view model's user, target and room fields.
 */
package app.room.adapter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthHelper
import app.config.BalanceRepository
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.user.Balance
import com.welvidor.ivp.core.data.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope as ApplicationScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SealViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val balanceRepository: BalanceRepository,
    val coroutineScope: ApplicationScope,
    private val sealRepository: AuthHelper,
) : ViewModel() {
    val user: User = CommonUtils.getUser()
    /**
     * Construction fails with IllegalArgumentException when no userId argument is present;
     * nickname and roomId default to empty strings instead.
     */
    val targetUserId: Int = requireNotNull(savedStateHandle.get<Int>("userId"))
    val targetNickname: String = savedStateHandle.get<String>("nickname") ?: ""
    val roomId: String = savedStateHandle.get<String>("roomId") ?: ""

    /**
     * Shows Balance(0, 0) until the first value arrives, and collects balanceFlow only while
     * something subscribes.
     */
    val balance = balanceRepository
        .balanceFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = Balance(0, 0)
        )

    fun sendSeal(sealValue: Int) {
        // Launched in the injected scope, not viewModelScope, so clearing this view model does not
        // cancel the request.
        coroutineScope.launch {
            SendSealCoroutine(this@SealViewModel, sealValue)()
        }
    }
}
