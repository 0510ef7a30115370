/*
 * Loads one page of fans, followed users or friends from the mobile service and exposes the
 * outcome as a LiveData state. Each fetch method launches a coroutine in the view model scope,
 * wraps the network call in dispatchResponse and hands the HttpResult to handleResult, which posts
 * either Success or Error. All three lists write the same state, so overlapping calls leave
 * whichever result lands last.
 */
package com.welvidor.rongim.contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.IMContactListResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onErrorAndDispatch
import com.welvidor.natives.ivp.common.http.onSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class RelationshipViewModel @Inject constructor() : ViewModel() {
    /**
     * Only this class writes the state; observers get the read-only view.
     */
    private val mutableState = MutableLiveData<RelationshipState>()
    val state: LiveData<RelationshipState> = mutableState

    /**
     * Index defaults to 1; both parameters are echoed back in Success so observers know which page
     * arrived.
     */
    fun fetchFansList(size: Int = 20, index: Int = 1) {
        viewModelScope.launch {
            val result = dispatchResponse {
                NetManager.getMobileService()
                    .getFans(size, index)
            }
            handleResult(result, size, index)
        }
    }

    fun fetchFocusList(size: Int = 20, index: Int = 1) {
        viewModelScope.launch {
            val result = dispatchResponse {
                NetManager.getMobileService()
                    .getFollows(size, index)
            }
            handleResult(result, size, index)
        }
    }

    fun fetchFriendsList(size: Int = 20, index: Int = 1) {
        viewModelScope.launch {
            val result = dispatchResponse {
                NetManager.getMobileService()
                    .getFriends(size, index)
            }
            handleResult(result, size, index)
        }
    }

    private fun handleResult(
        result: HttpResult<IMContactListResponse>,
        size: Int,
        index: Int,
    ) {
        result.onSuccess {
            // Success holds the response's data with the size and index used for this request.
            mutableState.value = RelationshipState.Success(it.data, size, index)
        }.onErrorAndDispatch {
            // Error carries no page index, so a retry must reuse the caller's own values.
            mutableState.value = RelationshipState.Error
        }
    }
}
