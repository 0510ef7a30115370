/*
 * Loads the followed-anchor list for a room on the view model's coroutine scope and publishes the
 * outcome to observers as a FocusState through read-only LiveData. Callers observe state, then
 * call fetchFocusList; each result that arrives replaces the previously published value.
 */
package com.welvidor.natives.ivp.mainpage.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.common.bean.mainpage.LiveFocusResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onErrorAndDispatch
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FocusViewModel @Inject constructor() : ViewModel() {
    private val mutableState = MutableLiveData<FocusState>()
    val state: LiveData<FocusState> = mutableState

    fun fetchFocusList(roomId: Int) {
        // The launched work is cancelled when the view model is cleared, so a late response is
        // never published.
        viewModelScope.launch {
            val parameter = Mobile.getFollowList(UserDao.getUidOrNegative(), roomId)

            dispatchResponse {
                val service = NetManager.getMobileService()
                val requestBody = NetManager.createStampedRequestBody(parameter)
                service.getFreeGift(body = requestBody)
            }.onSuccess {
                // The response data is cast unchecked to LiveFocusResponse; value is set directly,
                // which needs the main thread that viewModelScope launches on.
                mutableState.value = FocusState.Success(it.data as LiveFocusResponse)
            }.onErrorAndDispatch {
                mutableState.value = FocusState.Error
            }
        }
    }
}
