/*
 * Exposes the HttpResult of a guard-info request through state. roomId comes from the saved-state
 * arguments, or "" if it is absent, and the user comes from CommonUtils.getUser; both are fixed at
 * construction.
 */
package app.guard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui2.CommonUtils
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class RoomInfoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    val roomId: String = savedStateHandle["roomId"] ?: ""
    val user: User = CommonUtils.getUser()

    private val _state = MutableLiveData<HttpResult<Any>>()
    val state: LiveData<HttpResult<Any>> = _state

    /** Fetches this user's guard info for the room (days left, score, tasks, records) into [state]. */
    fun load() {
        // The request map carries userId and roomId, and NetManager.createStampedRequestBody turns
        // it into the body.
        val requestMap = ImiRequestMap().apply {
            put("userId", user.uid)
            put("roomId", roomId)
        }
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed.
            // Each completed load overwrites state, so the last one to finish wins.
            _state.value = dispatchResponse { NetManager.mobileService.guardInfo(requestBody = NetManager.createStampedRequestBody(requestMap)) }
        }
    }
}
