/*
 * Holds the on/off state of the guard car switch, seeded from the screen arguments, and toggles it
 * on the server. updateSwitchState publishes the starting value. requestChangeGuardCarSwitch sends
 * the opposite of currentCarUsing and publishes the new value on success. When the view model is
 * cleared and the value differs from the starting one, it posts a UsingCarChangeEvent, which
 * CarFragment.onUsingCarChange applies to its list.
 */
package com.welvidor.natives.ivp.mainpage.car

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@HiltViewModel
class GarageGuideViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val simpleResultUseCase: SimpleResultUseCase,
) : BaseViewModel() {

    /**
     * Missing arguments fall back to 0 and false, and with those defaults updateSwitchState
     * publishes nothing.
     */
    private val guardCarId = savedStateHandle.get<Int>("guard_car_id") ?: 0
    private val guardDisplay = savedStateHandle.get<Boolean>("guard_display") ?: false
    private val guardCarUsing = savedStateHandle.get<Boolean>("guard_car_using") ?: false

    private val _switchState = MutableLiveData<Boolean>()
    val switchState: LiveData<Boolean> = _switchState

    private var requestInProgress = false
    /**
     * Holds the latest confirmed state: it starts at the argument value and changes only after a
     * successful request.
     */
    private var currentCarUsing = guardCarUsing

    fun updateSwitchState() {
        if (guardCarId > 0 && guardDisplay) {
            _switchState.value = guardCarUsing
        }
    }

    fun requestChangeGuardCarSwitch() {
        // Blocks a second tap while a request is pending; the flag is cleared as soon as the
        // response returns.
        if (requestInProgress) {
            return
        }
        requestInProgress = true

        viewModelScope.launch {
            // Example: when currentCarUsing is true the request sends 0, and when it is false it
            // sends 1.
            val newStatus = if (currentCarUsing) 0 else 1
            val requestMap = Mobile.getSetGuardCarStatusMap(newStatus)
            val result = simpleResultUseCase.doRequest(command = 2382, map = requestMap)
            requestInProgress = false
            result.onSuccessElse {
                // A change is committed only when the result is 1; any other result or a failed
                // request leaves the state and the switch as they were.
                if (it.data.result == 1) {
                    currentCarUsing = newStatus == 1
                    _switchState.value = currentCarUsing
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Example: if the state starts true and is toggled twice back to true, no event is posted.
        if (currentCarUsing != guardCarUsing) {
            EventBus.getDefault().post(UsingCarChangeEvent(guardCarId, currentCarUsing))
        }
    }
}
