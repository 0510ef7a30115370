/*
 * Holds the guard car's state for a screen that lets the user turn the car's use on or off. The
 * car id and its starting state come from saved-state arguments. nextStep hands the request to
 * SetGuardDisplayCoroutine, and that coroutine writes the result back into currentGuardUsing,
 * guardStatusData and guardChanged. When the ViewModel is cleared, an EventBus event reports the
 * car's final state, but only if it ended up different from its starting state.
 */
package app.car

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase
import com.welvidor.ivp.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GuardViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val guardRepository: SimpleResultUseCase,
) : BaseViewModel() {

    /**
     * Missing arguments default to car id 0, display false and using false.
     */
    val guardCarId = savedStateHandle.get<Int>("guard_car_id") ?: 0
    val guardDisplay = savedStateHandle.get<Boolean>("guard_display") ?: false
    val guardCarUsing = savedStateHandle.get<Boolean>("guard_car_using") ?: false

    /**
     * Written only by SetGuardDisplayCoroutine, after the server accepts a change.
     */
    val guardStatusData = MutableLiveData<Boolean>()
    val guardStatus: LiveData<Boolean>
        get() = guardStatusData

    // 座驾是否在使用
    var currentGuardUsing = guardCarUsing

    /**
     * Marks a request as in flight. nextStep sets it, and SetGuardDisplayCoroutine clears it once
     * the response arrives, whether or not it succeeded.
     */
    var guardChanged = false

    /** Asks the server to flip the guard car's use; a tap while a request runs is dropped. */
    fun nextStep() {
        if (!guardChanged) {
            guardChanged = true
            // The launch ties the request to viewModelScope, so clearing the ViewModel cancels it.
            viewModelScope.launch { SetGuardDisplayCoroutine(this@GuardViewModel).run() }
        }
    }

    /**
     * The event is compared against the starting state, not against each flip. Starting from true
     * and flipping twice ends at true, so no event is posted.
     */
    override fun onCleared() {
        if (currentGuardUsing != guardCarUsing) {
            EventBus.getDefault().post(UsingCarChangeEvent(guardCarId, currentGuardUsing))
        }
    }

}
