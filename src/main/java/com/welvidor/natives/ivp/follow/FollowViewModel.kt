/*
 * Backs a paged list of either fans or followed users of a target user, who defaults to the
 * signed-in user. Pages are fetched from the mobile service and posted to listResult as a success,
 * which carries the page index and a has-more flag, or as an error. Follow and unfollow calls go
 * through the use case. On success they update the local focus-id store, set or clear the host
 * push tag when flagged, and emit a one-time event with the row position and the new state. The
 * title and empty-state text are chosen from the same type value as the request.
 */
package com.welvidor.natives.ivp.follow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.http.onAnyAndDispatch
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.usecase.FollowUseCase
import com.welvidor.natives.ivp.common.util.PushHostTagManager
import com.welvidor.natives.ivp.relationship.FocusIdDao
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class FollowViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val followUseCase: FollowUseCase,
) : ViewModel() {

    companion object {
        const val pageSize = 20
    }

    private val selfUid = UserDao.getUidOrNegative()
    /**
     * When no targetId argument is saved, the list is for the current user.
     */
    private val targetId = savedStateHandle.get<Int>("targetId") ?: selfUid

    // 0 lists fans, anything else lists followed users
    private val type = savedStateHandle.get<Int>("type") ?: 0

    val titleRes = when (type) {
        0 -> R.string.imi_follow_title_fans
        else -> R.string.imi_follow_title_attention
    }

    val emptyTipRes = when (type) {
        0 -> R.string.imi_fans_empty_tip
        else -> R.string.imi_focus_empty_tip
    }

    private val _listResult = MutableLiveData<FollowListResult>()
    val listResult: LiveData<FollowListResult> = _listResult

    private val _events = MutableLiveData<Event<FollowEvent>>()
    val events: LiveData<Event<FollowEvent>> = _events

    /**
     * The page index is zero-based, and the offset sent is page * pageSize. For example, page 2
     * asks for 20 items starting at offset 40.
     */
    fun requestFollowOrFansList(page: Int = 0) {
        viewModelScope.launch {
            dispatchResponse {
                NetManager.mobileService.followOrFansList(
                    body = NetManager.createStampedRequestBody(
                        hashMapOf<String, Any>(
                            "uid" to selfUid,
                            "targetUid" to targetId,
                            "type" to type,
                            "begin" to page * pageSize,
                            "limit" to pageSize,
                        )
                    )
                )
            }.onSuccess { success ->
                val list = success.data.fansList.map { it.toFollowInfo() }
                // A full page of 20 reports that more may follow, while a shorter page, such as 13
                // items, ends paging.
                _listResult.value = FollowListResult.Success(page, list, list.size == pageSize)
            }.onAnyAndDispatch {
                // The error value carries no page index, so observers cannot tell which page
                // failed.
                _listResult.value = FollowListResult.Error
            }
        }
    }

    fun requestFollow(position: Int, followingId: Int, isHost: Boolean) {
        // Following oneself is rejected locally with a toast, before any network call.
        if (selfUid == followingId) {
            ToastUtil.showShortResource(R.string.imi_follow_self_tip)
            return
        }

        viewModelScope.launch {
            followUseCase.follow(selfUid, followingId).ifSuccessElse {
                ToastUtil.showShortResource(R.string.imi_toast_attention_following_seccess)
                FocusIdDao.addFocusId(followingId.toString())
                if (isHost) {
                    PushHostTagManager.setHostTag(followingId, true)
                }
                // The event pairs the list position with true, meaning followed.
                _events.value = Event(FollowEvent(position, true))
            }
        }
    }

    /**
     * Works like requestFollow but has no self check. On success it removes the local focus id,
     * clears the host tag when flagged and reports false.
     */
    fun requestCancelFollow(position: Int, cancelFollowingId: Int, isHost: Boolean) {
        viewModelScope.launch {
            followUseCase.unfollow(selfUid, cancelFollowingId).ifSuccessElse {
                ToastUtil.showShortResource(R.string.imi_toast_attention_unfollowing_seccess)
                FocusIdDao.removeFocusId(cancelFollowingId.toString())
                if (isHost) {
                    PushHostTagManager.setHostTag(cancelFollowingId, false)
                }
                _events.value = Event(FollowEvent(position, false))
            }
        }
    }

}
