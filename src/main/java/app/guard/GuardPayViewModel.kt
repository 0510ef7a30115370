/*
 * Sends the guard purchase request for the current user and room, and reports the outcome as
 * GuardPayEvent values on state. The room id comes from the saved-state arguments under "roomId",
 * and the user id is read once when the view model is built.
 */
package app.guard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui2.CommonUtils
import app.network.error.handleResult
import app.network.error.ifSuccess
import app.network.error.requestResult
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class GuardPayViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Each call launches its own request; nothing here prevents overlapping calls, which is why
     * the dialog throttles the click.
     */
    fun buyGuard(quantity: Int) {
        val map = ImiRequestMap()
        map.put("roomId", roomId)
        map.put("userId", userId)
        map.put("num", quantity)
        // viewModelScope runs on the main thread, so setting baseState.value directly is allowed,
        // and the request is cancelled once the view model is cleared.
        viewModelScope.launch {
            val result = requestResult {
                NetManager.getMobileService().buyGuard(body = NetManager.createStampedRequestBody(map))
            }
            result.ifSuccess {
                baseState.value = GuardPayEvent.Success
            }
            // A failure with code 10431 emits Recharge and still goes through handleResult; a
            // failure with any other code only goes through handleResult.
            if (result is HttpResult.Failure) {
                // Server code 10431 leads to the recharge prompt
                if (result.code == 10431) {
                    baseState.value = GuardPayEvent.Recharge
                }
                handleResult(result)
            }
        }
    }

    private val userId: Int = CommonUtils.getCurrentUid()

    /**
     * Filled from the fragment arguments, which GuardRenewDialog sets; null if the key is absent,
     * and still put into the request map.
     */
    private val roomId: String? = savedStateHandle["roomId"]

    /**
     * Kept private and mutable, and exposed only as read-only LiveData.
     */
    private val baseState = MutableLiveData<GuardPayEvent>()
    val state: LiveData<GuardPayEvent> = baseState
}
