/*
 * Backs a love ranking screen for one room. requestRankingList fetches the ranking for a given
 * type and publishes a success or error result through rankingResult. requestFollow follows a user
 * and publishes the list position through followResult. Both run in viewModelScope, so their work
 * is cancelled when the view model is cleared. The room id is read from the saved state and the
 * user id from UserDao once, at construction, and every request reuses them.
 */
package com.welvidor.natives.ivp.love

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.natives.ivp.common.bean.response.NetLoveRankingInfo
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchFailure
import com.welvidor.natives.ivp.common.http.dispatchRequest
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.http.onAny
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.usecase.FollowUseCase
import com.welvidor.natives.ivp.common.util.PushHostTagManager
import com.welvidor.natives.ivp.relationship.FocusIdDao
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
internal class LoveRankingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val followUseCase: FollowUseCase,
) : ViewModel() {

    /**
     * A missing roomId argument falls back to an empty string instead of failing, so ranking
     * requests are still sent with it.
     */
    private val roomId: String = savedStateHandle["roomId"] ?: ""
    private val userId: Int = UserDao.getUidOrNegative()

    private val _rankingResult = MutableLiveData<LoveRankingResult>()
    val rankingResult: MutableLiveData<LoveRankingResult> = _rankingResult

    private var _followResult = MutableLiveData<Event<Int>>()
    val followResult: MutableLiveData<Event<Int>> = _followResult

    fun requestFollow(position: Int, targetId: Int) {
        viewModelScope.launch {
            // The position is posted and the target is stored in FocusIdDao and PushHostTagManager
            // only when the follow succeeds, and a failed follow posts nothing.
            followUseCase.follow(userId, targetId).ifSuccess {
                _followResult.value = Event(position)
                FocusIdDao.addFocusId(targetId.toString())
                PushHostTagManager.setHostTag(targetId, true)
            }
        }
    }

    fun requestRankingList(type: Int) {
        viewModelScope.launch {
            val request = Mobile.roomTypeRequest(roomId, type)
            val result = dispatchRequest {
                NetManager.mobileService.queryLoveRankingList(
                    body = NetManager.createStampedRequestBody(request),
                )
            }
            // Success carries the requested type so the observer can tell which list arrived, and
            // the as cast throws if data is not a NetLoveRankingInfo.
            result.onSuccess { success ->
                _rankingResult.value =
                    LoveRankingResult.Success(type, success.data as NetLoveRankingInfo)
            }.onAny {
                // Let the shared dispatcher handle the original failed response first
                dispatchFailure(result)
                _rankingResult.value = LoveRankingResult.Error
            }
        }
    }
}
