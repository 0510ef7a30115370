/*
 * Sends two network requests in viewModelScope and publishes each successful response as an event
 * on one shared LiveData; failed requests emit nothing. buyPack sends the room and user ids, while
 * fetchPackInfo sends only the user id. Both requests write to the same stream, so observers see
 * only the latest event, whichever request finished last.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class RankPackViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val simpleResultUseCase: SimpleResultUseCase,
) : ViewModel() {
    /**
     * A missing "roomId" entry falls back to an empty string, and buyPack still sends the request
     * with it.
     */
    private val roomId: String = savedStateHandle["roomId"] ?: ""
    /**
     * Read once when the ViewModel is created, so a later change of user is not picked up by this
     * instance.
     */
    private val userId: Int = UserDao.getUidOrNegative()

    /**
     * LiveData keeps its last value, so an observer that subscribes again, for example after a
     * configuration change, receives the most recent event a second time.
     */
    private val mutableEvents = MutableLiveData<RankPackEvent?>()
    val events = mutableEvents as LiveData<RankPackEvent?>

    fun buyPack() {
        viewModelScope.launch {
            val result = simpleResultUseCase.doRequest(2443, hashMapOf("roomId" to roomId, "userId" to userId))
            result.onSuccess {
                // setValue is legal here only because viewModelScope runs on the main dispatcher.
                mutableEvents.setValue(RankPackEvent.BuyPackSuccess(it.data))
            }
        }
    }

    fun fetchPackInfo() {
        viewModelScope.launch {
            // Only the success branch is handled below, so an error leaves the event stream
            // unchanged.
            val result = dispatchResponse {
                NetManager.mobileService.rankPackInfo(
                    action = 2444,
                    body = NetManager.createStampedRequestBody(hashMapOf("userId" to userId)),
                )
            }
            result.onSuccess {
                mutableEvents.setValue(RankPackEvent.RankPackInfo(it.data))
            }
        }
    }
}
