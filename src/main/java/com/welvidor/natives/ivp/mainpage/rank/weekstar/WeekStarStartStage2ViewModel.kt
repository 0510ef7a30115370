/*
 * Backs the second-stage week-star start screen. It reads gift_sn from the saved state and fetches
 * the stage-two mission as soon as the model is created, publishing its taskInfo through mission.
 * On startMission it sends a start request and, on the branch handed to ifSuccessElse, fires
 * startEvent. Both requests carry the same giftSn: type 4 marks the mission fetch, and type 3 plus
 * the chosen task code marks the start.
 */
package com.welvidor.natives.ivp.mainpage.rank.weekstar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.api.model.WeekStarStage2Mission
import com.welvidor.ivp.core.api.model.WeekStarStage2MissionResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class WeekStarStartStage2ViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val emptyDataUseCase: EmptyDataUseCase,
) : ViewModel() {

    /**
     * Read once at construction. A missing key yields an empty string, which is still sent as
     * giftSn in both requests.
     */
    private val giftSn = savedStateHandle.get<String>("gift_sn") ?: ""

    private val _mission = MutableLiveData<WeekStarStage2Mission>()
    val mission: LiveData<WeekStarStage2Mission>
        get() = _mission

    private val _startEvent = MutableLiveData<Event<Boolean>>()
    val startEvent: LiveData<Event<Boolean>>
        get() = _startEvent

    /**
     * Mission data loads as soon as the ViewModel exists, so observers of mission receive it
     * without any call from the screen.
     */
    init {
        viewModelScope.launch {
            getMissionInfo()
        }
    }

    private fun getMissionInfo() {
        viewModelScope.launch {
            requestMission().ifSuccessElse {
                _mission.value = it.data.taskInfo
            }
        }
    }

    /**
     * code is forwarded unchanged as taskType. The event carries true each time the start request
     * reaches the branch passed to ifSuccessElse.
     */
    fun startMission(code: Int) {
        viewModelScope.launch {
            requestStartTask(code).ifSuccessElse {
                _startEvent.value = Event(true)
            }
        }
    }

    /**
     * The map is turned into a request body by NetManager, and dispatchResponse wraps the service
     * call into an HttpResult.
     */
    private suspend fun requestMission(): HttpResult<WeekStarStage2MissionResponse> {
        val map = hashMapOf<String, Any>(
            "type" to 4,
            "giftSn" to giftSn
        )
        return dispatchResponse {
            NetManager.getMobileService()
                .weekStarStage2Mission(body = NetManager.createRequestBody(map))
        }
    }

    private suspend fun requestStartTask(code: Int): HttpResult<Any> {
        val map = hashMapOf<String, Any>(
            "type" to 3,
            "giftSn" to giftSn,
            "taskType" to code
        )
        // Sent through the shared use case with the numeric id 2468 rather than a dedicated
        // service method. The caller only uses the result's outcome, never its data.
        return emptyDataUseCase(2468, map)
    }
}
