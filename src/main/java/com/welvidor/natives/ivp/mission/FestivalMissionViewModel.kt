/*
 * Loads a user's festival mission state and mission list over the network and exposes them as
 * LiveData for a screen to observe. fetchFestivalMissionInfo sets only the title, falling back to
 * defaultTitle on error or when no festival task exists, while fetchMissionList fills missionList
 * and info together. obtainPrize reads the info value, so it does nothing until fetchMissionList
 * has succeeded; it then reports the prize request's result to onSuccessElse, which calls
 * setItemDone to mark one loaded item. Every request carries the uid of the user read at
 * construction.
 */
package com.welvidor.natives.ivp.mission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.isIndexOutOfBounds
import com.welvidor.natives.ivp.chatroom.entity.FestivalMissionItem
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.executeRequest
import com.welvidor.natives.ivp.common.http.onError
import com.welvidor.natives.ivp.common.http.onErrorAndDispatch
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class FestivalMissionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val emptyDataUseCase: EmptyDataUseCase,
) : BaseViewModel() {

    /**
     * Read once when the ViewModel is created, so every request made by this instance uses this
     * uid.
     */
    private val user: User = UserDao.getUser()
    /**
     * Null when the saved state has no roomId entry; nothing in this class reads it.
     */
    val roomId = savedStateHandle.get<String>("roomId")

    private var _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    private var _missionList = MutableLiveData<List<FestivalMissionItem>>()
    val missionList: LiveData<List<FestivalMissionItem>> = _missionList

    private var _info = MutableLiveData<FestivalMissionInfo?>()
    val info: LiveData<FestivalMissionInfo?> = _info

    fun fetchFestivalMissionInfo() {
        viewModelScope.launch {
            // The also block below clears loading after the request returns, whatever its outcome,
            // before the success or error handler runs.
            loading.value = true
            val param = Mobile.uidUserIdRequest(user.uid)
            executeRequest {
                NetManager.mobileService.queryFestivalMissionState(param = NetManager.createStampedRequestBody(param))
            }.also {
                loading.value = false
            }.onSuccess { response ->
                val item = response.data
                // A hasFestivalTask of 1 shows the server's task name; any other value, such as 0,
                // shows defaultTitle.
                _title.value = if (item.hasFestivalTask == 1) {
                    item.festivalTaskName
                } else {
                    defaultTitle
                }
            }.onError {
                _title.value = defaultTitle
            }
        }
    }

    fun fetchMissionList() {
        viewModelScope.launch {
            val param = Mobile.uidUserIdRequest(user.uid)
            executeRequest {
                NetManager.mobileService.queryFestivalMissionList(param = NetManager.createStampedRequestBody(param))
            }.onSuccess { response ->
                val data = response.data
                _missionList.value = data.taskList
                _info.value = data.toFestivalMissionInfo()
            }.onErrorAndDispatch {
                // With info null, obtainPrize ignores calls until a later fetch succeeds;
                // missionList keeps its previous value.
                _info.value = null
            }
        }
    }

    fun obtainPrize(position: Int, prizeIndex: Int) {
        // Without loaded info there is no taskId to send, so the call returns without a request.
        info.value?.let { info ->
            val param = Mobile.taskIndexRequest(user.uid, info.taskId, prizeIndex)
            viewModelScope.launch {
                emptyDataUseCase.doRequest(2162, param).onSuccessElse {
                    setItemDone(position)
                }
            }
        }
    }

    private fun setItemDone(position: Int) {
        // Returns when the list was never loaded or when position is out of range, such as
        // position 5 on a 3-item list.
        val list = _missionList.value ?: return
        if (list.isIndexOutOfBounds(position)) return
        // mark the mission item as having its prize obtained
        list[position].status = 2
        // The same list instance is set again so that observers are told about the change made in
        // place.
        _missionList.value = list
    }

    companion object {
        const val defaultTitle = "活动任务"
    }

}
