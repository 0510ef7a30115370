/*
 * Loads guard info for the current user in one room and exposes it to observers as read-only
 * LiveData. The room id comes from the saved-state argument and the user is read from UserDao
 * once. fetchGuardInfo builds a request map from both, sends it as a stamped request body through
 * the mobile service in viewModelScope, and publishes the response data.
 */
package com.welvidor.natives.ivp.guard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.response.GuardInfo
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class GuardRenewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * A missing "roomId" argument becomes an empty string, and that empty string is sent as the
     * roomId parameter.
     */
    val roomId = savedStateHandle.get<String>("roomId").orEmpty()
    /**
     * Read once at construction, so every fetch uses this same user's uid.
     */
    private val user = UserDao.getUser()

    private var mutableGuardInfo = MutableLiveData<GuardInfo>()
    val guardInfo: LiveData<GuardInfo> = mutableGuardInfo

    fun fetchGuardInfo() {
        val requestMap = ImiRequestMap().apply {
            put("userId", user.uid)
            put("roomId", roomId)
        }
        viewModelScope.launch {
            dispatchResponse { NetManager.mobileService.guardInfo(requestBody = NetManager.createStampedRequestBody(requestMap)) }
                .onSuccessElse {
                    // Only the success block writes the value, so a failed fetch leaves any
                    // earlier value in place.
                    mutableGuardInfo.value = it.data
                }
        }
    }
}
