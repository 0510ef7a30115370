/*
 * Sends a guard purchase for the current user and room, with the requested count, then turns the
 * reply into a toast plus an optional screen event. The room id comes from saved state and the
 * user id from UserDao. The request runs on viewModelScope, and its result feeds the base class
 * toast and the events LiveData.
 */
package com.welvidor.natives.ivp.guard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.executeRequest
import com.welvidor.natives.ivp.common.http.onFailure
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Buys a guard for the current room. The server message is shown as a toast;
 * a successful purchase or an insufficient balance is reported through [events].
 */
@HiltViewModel
class GuardPayViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Read once when the view model is created.
     */
    private val userId: Int = UserDao.getUidOrNegative()
    /**
     * A missing "roomId" key yields null, which is still put into the request map.
     */
    private val roomId: String? = savedStateHandle["roomId"]

    /**
     * Only this class posts events; observers get the read-only view below.
     */
    private val _events = MutableLiveData<GuardEvent>()
    internal val events: LiveData<GuardEvent> = _events

    fun buyGuard(num: Int) {
        val params = ImiRequestMap().apply {
            put("roomId", roomId)
            put("userId", userId)
            put("num", num)
        }
        // Tied to the view model's lifetime, so clearing it cancels an unfinished request.
        viewModelScope.launch {
            executeRequest {
                NetManager.getMobileService()
                    .buyGuard(body = NetManager.createStampedRequestBody(params))
            }.onSuccess { response ->
                _toast.value = UiText.DynamicString(response.data.message.orEmpty())
                // The toast is shown for every reply, but any result other than 1 raises no event.
                if (response.data.result == 1) {
                    _events.value = GuardEvent.BuySuccess(2)
                }
            }.onFailure { failure ->
                // 10431: insufficient balance. Other failures are not reported.
                if (failure.code == 10431) {
                    _events.value = GuardEvent.Insufficient
                }
            }
        }
    }
}
