/*
 * Backs a guardian list screen for one room, taking the room id from saved state and the user from
 * UserDao. loadGuardianList asks GuardianListUseCase for the list and publishes it through
 * LiveData. follow and the summon-all message go through FollowUseCase and SimpleResultUseCase.
 * Loading and following run in viewModelScope, while the summon runs in the injected appScope, so
 * clearing this ViewModel does not cancel it.
 */
package com.welvidor.natives.ivp.guard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.ivp.core.util.RoomIdUtil
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.parseIntOrZero
import com.welvidor.natives.ivp.chatroom.entity.GuardianBean
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.usecase.FollowUseCase
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class GuardianListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val guardianListUseCase: GuardianListUseCase,
    private val appScope: CoroutineScope,
    private val followUseCase: FollowUseCase,
    private val simpleResultUseCase: SimpleResultUseCase,
) : ViewModel() {
    val roomId = savedStateHandle.get<String>("roomId").orEmpty()
    /**
     * Computed once from the saved-state value and never updated afterwards.
     */
    val hasRoomId = roomId.isNotEmpty()
    private val user = UserDao.getUser()

    private var mutableGuardianList = MutableLiveData<List<GuardianBean>>()
    val guardianList: LiveData<List<GuardianBean>> = mutableGuardianList

    fun allUserSummon(content: String) {
        // Uses appScope rather than viewModelScope, so leaving the screen does not cancel a summon
        // already sent.
        appScope.launch {
            sendSummonAllUsers(content).ifSuccessElse { response ->
                ToastUtil.showShortIfNotEmpty(response.data.adaptedMessage())
            }
        }
    }

    fun follow(userId: Int, onSuccess: () -> Unit) {
        viewModelScope.launch {
            // The current user is the follower, and onSuccess runs only in the success branch,
            // after the toast.
            followUseCase.follow(user.uid, userId).ifSuccessElse {
                ToastUtil.showShortIfNotEmpty("关注成功")
                onSuccess()
            }
        }
    }

    fun loadGuardianList() {
        viewModelScope.launch {
            // Both the room id and its normalized, parsed form are sent. Any non-Success result
            // sets an empty list, so observers always get a value after each load.
            when (
                val result = guardianListUseCase.requestGuardianList(
                    roomId = roomId,
                    uid = RoomIdUtil.normalizeRoomId(roomId).parseIntOrZero(),
                    userId = user.uid,
                )
            ) {
                is HttpResult.Success -> mutableGuardianList.value = result.data.list
                else -> mutableGuardianList.value = emptyList()
            }
        }
    }

    private suspend fun sendSummonAllUsers(content: String): HttpResult<SimpleResult> {
        // The outcome goes back to allUserSummon, which shows a toast of the adapted message on
        // success.
        return simpleResultUseCase.doRequest(2381, Mobile.roomContentRequest(user.uid, roomId, content))
    }
}
