/*
 * Sends a single "worship" request for the user, target and room carried in the WorshipBean from
 * saved state, and turns the reply into a toast or a one-shot result event. worship() throttles
 * calls by time, launches the request in viewModelScope and routes the reply to one of three
 * handlers. Each failure lengthens the throttle window, and a failure with code 400 posts
 * Event(true) on result for the UI to react to.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.util.parseIntOrZero
import com.welvidor.natives.ivp.chatroom.entity.WorshipBean
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.WorshipResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onErrorAndDispatch
import com.welvidor.natives.ivp.common.http.onFailureAndDispatch
import com.welvidor.natives.ivp.common.http.onSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class WorshipViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Saved state must hold "worship_bean": requireNotNull throws while the view model is built if
     * it is absent.
     */
    val worshipBean = requireNotNull(savedStateHandle.get<WorshipBean>("worship_bean"))
    /**
     * Minimum gap between accepted calls; it starts at 2000 ms, and only handleFailure changes it.
     */
    private var interval = 2000L
    private var lastWorshipTime = 0L

    private val mutableResult = MutableLiveData<Event<Boolean>>()
    val result: LiveData<Event<Boolean>> = mutableResult

    fun worship() {
        val currentTime = System.currentTimeMillis()
        // With interval 2000, a call at 10000 ms is accepted and one at 11500 ms is dropped,
        // because 1500 < 2000.
        if (currentTime - lastWorshipTime < interval) {
            return
        }
        // The time is stored before the request starts, so taps made while the request is still in
        // flight are throttled too.
        lastWorshipTime = currentTime
        viewModelScope.launch {
            val params = hashMapOf(
                "userId" to worshipBean.userId,
                "worshipUid" to worshipBean.worshipUid,
                "roomId" to worshipBean.roomId
            )
            dispatchResponse {
                with(NetManager) {
                    mobileService.worship(body = params.toStampedRequestBody())
                }
            }.onSuccess {
                handleSuccess(it)
            }.onFailureAndDispatch {
                handleFailure(it)
            }.onErrorAndDispatch {
                handleError(it)
            }
        }
    }

    private fun handleSuccess(success: HttpResult.Success<out WorshipResponse>) {
        // A num that does not parse counts as 0, so the server message is shown instead of the
        // reward text.
        val worshipNum = success.data.num.parseIntOrZero()
        _toast.value = if (worshipNum > 0) {
            UiText.DynamicString("膜拜成功，获得${success.data.num}贝壳！")
        } else {
            UiText.DynamicString(success.data.message)
        }
    }

    private fun handleFailure(failure: HttpResult.Failure) {
        // Back off: each failed attempt lengthens the wait before the next one
        if (interval < MAX_INTERVAL_MILLIS) {
            // Failures move the interval 2000 → 3000 → 4000 → 5000, and it stops there; success
            // leaves it unchanged.
            interval += 1000L
        }
        if (failure.code == 400) {
            mutableResult.value = Event(true)
        }
    }

    private fun handleError(error: HttpResult.Error) {
    }

    companion object {
        const val MAX_INTERVAL_MILLIS = 5000L
    }
}
