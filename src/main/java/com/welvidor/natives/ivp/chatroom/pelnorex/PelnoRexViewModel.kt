/*
 * Loads two pieces of remote data for a mission and publishes them as LiveData for the UI to
 * observe. One request goes through the injected use case, and the other is sent directly to the
 * mobile service with a stamped request body. Both run in viewModelScope, so they are cancelled
 * when the ViewModel is cleared. Both requests use the user that was read once when the ViewModel
 * was constructed.
 */
package com.welvidor.natives.ivp.chatroom.pelnorex

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.NetworkPelnoRex
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.chatroom.entity.PelnoRexStatusResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PelnoRexViewModel @Inject constructor(
    private val pelnoRexUseCase: PelnoRexUseCase,
) : ViewModel() {

    /**
     * Read only at construction, so a later change to the stored user is not reflected in any
     * request.
     */
    private val user: User = UserDao.getUser()

    private var mutablePelnoRex = MutableLiveData<NetworkPelnoRex>()
    val pelnoRex: LiveData<NetworkPelnoRex> = mutablePelnoRex

    private var mutableMissionStatus = MutableLiveData<PelnoRexStatusResponse>()
    val missionStatus: LiveData<PelnoRexStatusResponse> = mutableMissionStatus

    fun getPelnoRex(missionId: Int) {
        viewModelScope.launch {
            // The value is assigned directly because viewModelScope runs on the main dispatcher.
            // The LiveData is written only from this callback, and other outcomes leave the
            // previous value in place.
            pelnoRexUseCase.requestPelnoRex(user.uid, missionId).ifSuccessElse { result ->
                mutablePelnoRex.value = result.data
            }
        }
    }

    fun getMissionStatus(missionId: Int) {
        viewModelScope.launch {
            // Each call launches a separate coroutine, so overlapping calls can finish in any
            // order, and the last one to succeed sets the value.
            requestPelnoRexStatus(missionId).ifSuccessElse { result ->
                mutableMissionStatus.value = result.data
            }
        }
    }

    /**
     * This suspends within the caller's coroutine and returns the wrapped result instead of
     * updating state itself.
     */
    private suspend fun requestPelnoRexStatus(
        missionId: Int,
    ): HttpResult<PelnoRexStatusResponse> {
        // The status request is built from the user's uid and the mission id, then sent stamped
        // through the pelnoRexStatus call.
        val requestMap = Mobile.emceeUserRequest(user.uid, missionId)
        return dispatchResponse {
            NetManager.getMobileService()
                .pelnoRexStatus(body = NetManager.createStampedRequestBody(requestMap))
        }
    }
}
