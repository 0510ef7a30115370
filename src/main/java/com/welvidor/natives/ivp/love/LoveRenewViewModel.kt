/*
 * Loads love info for the room named in saved state and the current user, and publishes the
 * outcome as a success or error result through LiveData. fetchLoveInfo shows a loading indicator
 * and builds a request from the user id and room id. It sends the request through the mobile
 * service search call inside viewModelScope, and hides the indicator as soon as the response
 * returns, before either result branch runs.
 */
package com.welvidor.natives.ivp.love

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.bean.response.LoveInfoResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onErrorAndDispatch
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class LoveRenewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {
    private val roomId: String
    private val userId: Int
    private val mutableLoveInfo = MutableLiveData<LoveInfoResult>()
    val loveInfo: LiveData<LoveInfoResult> = mutableLoveInfo

    init {
        // A missing "roomId" argument falls back to an empty string, so the request is still sent,
        // carrying an empty room id.
        roomId = savedStateHandle.get<String>("roomId") ?: ""
        // Read once at construction, so the request uses this id even if the stored user changes
        // later.
        userId = UserDao.getUidOrNegative()
    }

    fun fetchLoveInfo() {
        showLoading()
        viewModelScope.launch {
            val parameters = Mobile.roomUserIdRequest(userId, roomId)
            dispatchResponse {
                NetManager.mobileService.search(body = NetManager.createStampedRequestBody(parameters))
            }.also { hideLoading() }
                .onSuccess {
                    // The payload is cast to LoveInfoResponse; a payload of any other type makes
                    // this cast throw inside the coroutine instead of posting a result.
                    mutableLoveInfo.value = LoveInfoResult.Success(it.data as LoveInfoResponse)
                }.onErrorAndDispatch {
                    // Observers receive only the Error marker, with no failure details attached.
                    mutableLoveInfo.value = LoveInfoResult.Error
                }
        }
    }
}
