/*
 * Pages through a room's love member list and lets the user follow listed members.
 * getLoveMemberList posts LOADING and requests one page, using a fixed page size and the rank type
 * from saved state. On success it posts the response and a status that depends on whether the page
 * was full. On failure it dispatches the failure and posts ERROR. loadNextPage advances pageNo
 * before each request, and follow runs the follow use case, showing a toast and calling back on
 * success.
 */
package com.welvidor.natives.ivp.love

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.LoadStatus
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.LoveMemberResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.dispatchFailure
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.usecase.FollowUseCase
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class LoveViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val followUseCase: FollowUseCase,
) : ViewModel() {
    private val roomId = savedStateHandle.get<String>("roomId") ?: ""
    /**
     * Besides exposing this flag, the request uses it to choose the "index" parameter: 0 with a
     * room id, 1 without.
     */
    val hasRoomId = roomId.isNotEmpty()
    /**
     * The rank type defaults to 2 when the saved state has no "rankType" entry.
     */
    private val rankType = savedStateHandle.get<Int>(ROCK_TYPE) ?: 2
    private val userId = UserDao.getUidOrNegative()

    private val mutableLoveMembers = MutableLiveData<LoveMemberResponse>()
    val loveMembers: LiveData<LoveMemberResponse> = mutableLoveMembers

    private val mutableLoadStatus = MutableLiveData<LoadStatus>()
    val loadStatus: LiveData<LoadStatus> = mutableLoadStatus

    /**
     * Only loadNextPage changes this value; getLoveMemberList uses its own argument and leaves
     * this property as it is.
     */
    var pageNo = 1
        private set

    fun follow(targetUserId: Int, onSuccess: () -> Unit) {
        viewModelScope.launch {
            // The lambda passed here shows the toast and then invokes onSuccess; the non-success
            // path is left to ifSuccessElse.
            followUseCase.follow(userId, targetUserId).ifSuccessElse {
                ToastUtil.showShortIfNotEmpty("关注成功")
                onSuccess()
            }
        }
    }

    fun getLoveMemberList(pageNo: Int = 1) {
        mutableLoadStatus.value = LoadStatus.LOADING
        viewModelScope.launch {
            when (val result = requestLoveMemberList(roomId, rankType, pageNo)) {
                is HttpResult.Success -> {
                    val loveMemberResponse = result.data
                    // A null list counts as size 0, so it yields COMPLETE.
                    val size = loveMemberResponse.list?.size ?: 0
                    // Each page replaces the previous value rather than being appended to it.
                    mutableLoveMembers.value = loveMemberResponse
                    // With PAGE_SIZE 20, a page of 12 items gives COMPLETE, while exactly 20 items
                    // gives FINISHED.
                    mutableLoadStatus.value = if (size < PAGE_SIZE) LoadStatus.COMPLETE else LoadStatus.FINISHED
                }

                else -> {
                    // The failure is dispatched before ERROR is posted.
                    dispatchFailure(result)
                    mutableLoadStatus.value = LoadStatus.ERROR
                }
            }
        }
    }

    fun loadNextPage() {
        // Pre-increment: from pageNo 1 this stores 2 and requests page 2, and the 2 stays even if
        // that request fails.
        getLoveMemberList(++pageNo)
    }

    private suspend fun requestLoveMemberList(
        roomId: String,
        rockType: Int,
        pageNo: Int = 1,
    ): HttpResult<LoveMemberResponse> {
        val parameters = hashMapOf<String, Any>(
            "userId" to userId,
            "roomId" to roomId,
            "rankType" to rockType,
            "index" to if (hasRoomId) 0 else 1,
            "pageSize" to PAGE_SIZE,
            "pageNo" to pageNo,
        )
        return dispatchResponse {
            NetManager.mobileService.queryLoveMemberList(body = NetManager.createStampedRequestBody(parameters))
        }
    }

    companion object {
        /**
         * Sent as the "pageSize" parameter and also used as the full-page threshold when choosing
         * the load status.
         */
        private const val PAGE_SIZE = 20
        /**
         * Holds the "rankType" key used for the saved-state lookup.
         */
        private const val ROCK_TYPE = "rankType"
    }
}
