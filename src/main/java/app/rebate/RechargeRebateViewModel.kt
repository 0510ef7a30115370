/*
 * Keeps the rebate dialog's data: the room id from saved arguments, the current user, a fixed set
 * of icon resources, the fetched info and a channel of one-off events. Fetch code writes _state,
 * while the UI reads state and collects eventFlow.
 */
package app.rebate

import androidx.lifecycle.SavedStateHandle
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.chatroom.activities.NetworkRechargeRebateDataSource
import com.welvidor.natives.ivp.sdk.R
import app.ui2.CommonUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * ViewModel for the recharge rebate dialog.
 */
@HiltViewModel
class RechargeRebateViewModel @Inject constructor(savedStateHandle: SavedStateHandle, val repository: NetworkRechargeRebateDataSource) : BaseViewModel() {
    val roomId: String

    val user: User

    val rollerIcons: IntArray

    internal val _state: MutableStateFlow<RechargeRebateInfo?>

    val state: StateFlow<RechargeRebateInfo?>

    val events: Channel<RebateEvent>

    val eventFlow: Flow<RebateEvent>

    init {
        // A missing roomId argument becomes an empty string instead of a null.
        this.roomId = savedStateHandle.get<String>("roomId") ?: ""
        this.user = CommonUtils.getUser()
        this.rollerIcons = intArrayOf(R.drawable.ivp_common_roller_23, R.drawable.ivp_common_roller_8, R.drawable.conch_reward_low)
        // The state stays null until the first successful fetch, so the UI must handle null.
        this._state = MutableStateFlow(null)
        this.state = _state.asStateFlow()
        // The default Channel is rendezvous, so a send suspends until a collector receives it.
        this.events = Channel()
        // receiveAsFlow delivers each event to only one collector.
        this.eventFlow = events.receiveAsFlow()
    }
}
