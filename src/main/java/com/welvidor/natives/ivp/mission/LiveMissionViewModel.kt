/*
 * Loads the live-room mission list from the server, groups it into titled sections for display,
 * and lets the UI claim rewards and mark missions done. getMissionList runs once on creation and
 * can be called again; it fetches on the IO dispatcher, builds two lists and publishes them on the
 * main thread. obtainMissionPrice posts a claim request and, on a result of 1, runs the caller's
 * callback. completeMission sets a mission's status to 2 in the published list and posts it again,
 * so hasClaimableMission is recomputed.
 */
package com.welvidor.natives.ivp.mission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.chatroom.entity.GoddessMissionResponse
import com.welvidor.natives.ivp.chatroom.entity.MissionModel
import com.welvidor.natives.ivp.chatroom.entity.ObtainGoddnessMissionResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.util.ThreeMarketUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 直播间任务列表 ViewModel
 */
class LiveMissionViewModel : ViewModel() {

    /**
     * True only for id 5 while ThreeMarketUtil.isMarketPromptShown() returns true; such entries
     * are left out of the daily section.
     */
    private fun isMarketMission(model: MissionModel): Boolean {
        return model.id == 5
                && ThreeMarketUtil.isMarketPromptShown()
    }

    /**
     * Matches spirit-section rows with mission id 5, which hasClaimableMission ignores even when
     * their status is 1.
     */
    private fun isSpiritMarketMission(mission: LiveMissionUIModel.Mission): Boolean {
        return mission.type == LiveMissionType.SPIRIT
                && mission.mission.id == 5
    }

    /**
     * _missions holds the full sectioned list (new-user, daily, spirit, footer); _dailyMissions
     * holds only the daily section with its title.
     */
    private val _missions = MutableLiveData<List<LiveMissionUIModel>>()
    private val _dailyMissions = MutableLiveData<List<LiveMissionUIModel>>()
    val missions: LiveData<List<LiveMissionUIModel>> = _missions
    val dailyMissions: LiveData<List<LiveMissionUIModel>> = _dailyMissions

    /**
     * Recomputed on every post to missions; true when any Mission row has status 1, except spirit
     * rows with id 5. Titles and the footer are dropped by filterIsInstance.
     */
    val hasClaimableMission: LiveData<Boolean> = missions.map { list ->
        list.filterIsInstance<LiveMissionUIModel.Mission>()
            .any { it.mission.status == 1 && !isSpiritMarketMission(it) }
    }

    /**
     * Loads once on creation, so observers receive a list without calling getMissionList
     * themselves.
     */
    init {
        getMissionList()
    }

    fun getMissionList() {
        // Both lists are built off the main thread and published afterwards; if the request fails
        // they stay empty and both LiveData values become empty lists, with no footer.
        val newMission = mutableListOf<LiveMissionUIModel>()
        val dailyMission = mutableListOf<LiveMissionUIModel>()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // 获取任务信息
                val result = requestLiveMission()
                if (result is HttpResult.Success) {
                    val data = result.data
                    // Entries with newerTaskFlag 1 form the new-user section; its title is added
                    // whenever such entries exist, even if isThreeMarketMission then filters out
                    // every one of them.
                    data.list?.filter {
                        it.newerTaskFlag == 1
                    }?.map { DailyMissionMapper().map(it) }
                        ?.let { missions ->
                            if (missions.isNotEmpty()) {
                                newMission.add(LiveMissionUIModel.Title("新手任务"))
                                missions.forEach { model ->
                                    if (!model.isThreeMarketMission()) {
                                        newMission.add(
                                            LiveMissionUIModel.Mission(
                                                LiveMissionType.DAILY,
                                                model
                                            )
                                        )
                                    }
                                }
                            }
                        }

                    // Entries with newerTaskFlag 0 form the daily section; flag values other than
                    // 0 and 1 land in neither section.
                    data.list?.filter { it.newerTaskFlag == 0 }?.map { DailyMissionMapper().map(it) }
                        ?.let { missions ->
                            if (missions.isNotEmpty()) {
                                dailyMission.add(LiveMissionUIModel.Title("每日任务"))
                                missions.forEach { model ->
                                    if (!isMarketMission(model)) {
                                        dailyMission.add(
                                            LiveMissionUIModel.Mission(
                                                LiveMissionType.DAILY,
                                                model
                                            )
                                        )
                                    }
                                }
                                // dailyMission already holds its title here, so title and rows are
                                // copied into the full list after the new-user section. Example:
                                // two daily entries, one matching isMarketMission, add the title
                                // plus one row.
                                if (dailyMission.size > 0) {
                                    newMission.addAll(dailyMission)
                                }
                            }
                        }

                    // Spirit missions come from fairyList as they are, with no mapping or
                    // filtering.
                    data.fairyList?.let {
                        if (it.isNotEmpty()) {
                            newMission.add(LiveMissionUIModel.Title("精灵任务"))
                            it.forEach { model ->
                                newMission.add(
                                    LiveMissionUIModel.Mission(
                                        LiveMissionType.SPIRIT,
                                        model
                                    )
                                )
                            }
                        }
                    }
                    // The footer closes the list only after a successful response.
                    newMission.add(LiveMissionUIModel.Footer())
                }
            }
            // LiveData.value may only be set on the main thread, hence the switch after the IO
            // work.
            withContext(Dispatchers.Main) {
                _missions.value = newMission
                _dailyMissions.value = dailyMission
            }
        }
    }

    private fun buildMissionPriceRequest(roomId: String, taskId: Int): ImiRequestMap {
        return ImiRequestMap().apply {
            addUserId()
            put("roomId", roomId)
            put("taskId", taskId)
            put(
                "taskNew",
                "1"
            )
        }
    }

    fun obtainMissionPrice(
        type: LiveMissionType,
        roomId: String,
        taskId: Int,
        updateStatus: () -> Unit
    ) {
        // The mission type selects the request code passed to obtainGoddessMission: 2372 for
        // DAILY, 2367 for every other type.
        val code: Int = if (type == LiveMissionType.DAILY) 2372 else 2367
        val requestParams = buildMissionPriceRequest(roomId, taskId)
        viewModelScope.launch {
            // A failed response does nothing; result 0 shows the server message, result 1 runs
            // updateStatus, and any other result is ignored.
            requestObtainMissionPrice(code, requestParams).ifSuccess { success ->
                val data = success.data
                when (data.result) {
                    0 -> ToastUtil.showShortIfNotEmpty(data.message)
                    1 -> {
                        // 领取成功后更新任务状态
                        if (taskId == 5) {
                            ToastUtil.showShortIfNotEmpty(data.message)
                        }
                        updateStatus()
                    }
                }
            }
        }
    }

    private suspend fun requestLiveMission(): HttpResult<GoddessMissionResponse> {
        // The non-null assertion throws if Mobile.userOnlyRequest() returns null.
        val requestParams = Mobile.userOnlyRequest()!!.apply {
            put(
                "taskVersion",
                1
            )
            put("taskNew", "1")
        }
        // The service call is wrapped into an HttpResult, which getMissionList checks for Success.
        return dispatchResponse {
            NetManager.mobileService.liveMission(
                body = NetManager.createStampedRequestBody(requestParams)
            )
        }
    }

    /**
     * 领取任务奖励
     */
    private suspend fun requestObtainMissionPrice(
        taskType: Int, requestParams: ImiRequestMap
    ): HttpResult<ObtainGoddnessMissionResponse> {
        return dispatchResponse {
            NetManager.mobileService.obtainGoddessMission(
                taskType, NetManager.createStampedRequestBody(requestParams)
            )
        }
    }

    /**
     * 根据任务id更改任务完成状态
     * @param id 任务id
     */
    fun completeMission(id: Int) {
        // Statuses are changed on the existing model objects, and assigning the same list again
        // notifies observers so hasClaimableMission re-evaluates; an id that is not present
        // changes nothing. Must be called on the main thread because it uses the value setter.
        _missions.value?.let { missions ->  // 使用安全调用运算符，如果_missions.value为null，则不执行
            // 遍历集合，更新特定id的任务状态
            missions.forEach { model ->
                if (model is LiveMissionUIModel.Mission && model.mission.id == id) {
                    // Every Mission row with this id is set to 2, whichever section it is in.
                    model.mission.status = 2
                }
            }

            _missions.value = missions
        }
    }
}
