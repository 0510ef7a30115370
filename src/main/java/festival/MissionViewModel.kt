/*
 * Loads the live mission list into one flat, sectioned list for display, and derives from it
 * whether any reward can be collected. loadMissions runs once from init and can be called again;
 * it publishes only on success. Each section emits a title entry followed by its mission entries,
 * and a FestivalMissionActivity entry always closes the list. obtainMission claims a reward and
 * reports back through a callback, while markMissionCompleted changes statuses in place and
 * republishes the list so observers of missions and missionCount refresh.
 */
package festival

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.ui2.CommonUtils
import util.AppUtils
import app.network.error.handleResult
import app.network.error.requestResult
import app.ui2.SharedPrefs
import app.ui2.ToastUtils
import com.bumptech.glide.AppUtil
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager
import kotlinx.coroutines.launch

class MissionViewModel : ViewModel() {
    private val missionsData = MutableLiveData<List<FestivalMissionBase>>()

    val missions: LiveData<List<FestivalMissionBase>> = missionsData

    val festivalTitleData = MutableLiveData<String>()

    val festivalTitle: LiveData<String> = festivalTitleData


    init {
        loadMissions()
    }

    /** Loads the sections again; the room's badge reads the first load, the mission list reloads. */
    fun loadMissions() {
        // Fresh lists are made on each call, so a reload never appends to an earlier result;
        // newbieList becomes the final combined list.
        val newbieList = arrayListOf<FestivalMissionBase>()
        val dailyList = arrayListOf<FestivalMissionBase>()
        viewModelScope.launch {
            val paramsMap = AppUtils.buildUserIdRequest().apply {
                put("taskVersion", 1)
                put("taskNew", "1")
            }
            val result = requestResult { NetManager.mobileService.liveMission(body = NetManager.createStampedRequestBody(paramsMap)) }
            // A failed request publishes nothing and leaves the previous list in place.
            if (result is HttpResult.Success) {
                // mission 5 is left out once its flag is stored for the current user
                val newbieMissions = (result.data.list
                    ?.filter { it.newerTaskFlag == 1 }
                    ?.map { AppUtil.toMissionModel(it) }
                    ?.takeIf { it.isNotEmpty() }
                    ?.also {
                        newbieList.add(TitleEntry("新手任务"))
                    }
                    ?.mapNotNull { missionModel ->
                        if (missionModel.id == 5
                            && SharedPrefs.getInstance("").preferences
                                .getBoolean(
                                    "sp_key_three_markey" + CommonUtils.getCurrentUid(),
                                    false
                                )
                        ) {
                            null

                        } else {
                            MissionEntry(MissionCategory.DAILY, missionModel)
                        }

                    })
                if (!newbieMissions.isNullOrEmpty()) {
                    newbieList.addAll(newbieMissions)
                }

                // Same pipeline for newerTaskFlag 0; items with any flag other than 0 or 1 fall
                // into neither section.
                val dailyMissions = (result.data.list
                    ?.filter { it.newerTaskFlag == 0 }
                    ?.map { AppUtil.toMissionModel(it) }
                    ?.takeIf { it.isNotEmpty() }
                    ?.also {
                        dailyList.add(TitleEntry("每日任务"))
                    }
                    ?.mapNotNull { missionModel ->
                        if (missionModel.id == 5
                            && SharedPrefs.getInstance("").preferences
                                .getBoolean(
                                    "sp_key_three_markey" + CommonUtils.getCurrentUid(),
                                    false
                                )
                        ) {
                            null
                        } else {
                            MissionEntry(MissionCategory.DAILY, missionModel)
                        }
                    })

                // When dailyMissions is non-null, the also step has already added the daily title,
                // so dailyList is non-empty and the daily section is appended after the newbie
                // one.
                if (dailyMissions != null) {
                    dailyList.addAll(dailyMissions)

                    if (dailyList.isNotEmpty()) {
                        newbieList.addAll(dailyList)
                    }
                }

                // Spirit entries come straight from fairyList, with no toMissionModel conversion
                // and no id 5 filter.
                val fairyList = result.data.fairyList
                if (!fairyList.isNullOrEmpty()) {
                    newbieList.add(
                        TitleEntry("精灵任务")
                    )
                    newbieList.addAll(
                        fairyList.map { missionModel ->
                            MissionEntry(
                                MissionCategory.SPIRIT,
                                missionModel
                            )
                        }
                    )
                }

                // For example, two newbie, three daily and one spirit mission give title, 2
                // entries, title, 3 entries, title, 1 entry, then this trailing entry: 10 items in
                // all.
                newbieList.add(FestivalMissionActivity())
                missionsData.value = newbieList
            }
        }

    }

    /**
     * True when a mission has status 1 (a reward to collect); the spirit mission with id 5 does not
     * count. The room's and the synthetical panel's task badges show it.
     */
    val missionCount: LiveData<Boolean> = missions.map { missions ->
        missions.filterIsInstance<MissionEntry>()
            .any { it.mission.status == 1 && !(it.type == MissionCategory.SPIRIT && it.mission.id == 5) }
    }


    /**
     * Claims a mission reward. DAILY sends action 2372 and every other category sends 2367, passed
     * as the request's first argument.
     */
    fun obtainMission(type: MissionCategory, roomId: String, taskId: Int, onComplete: () -> Unit) {

        val actionId = if (type == MissionCategory.DAILY) {
            2372
        } else {
            2367
        }
        viewModelScope.launch {
            val paramsMap = ImiRequestMap().also {
                it.addUserId()
                it.put("roomId", roomId)
                it.put("taskId", taskId)
                it.put("taskNew", "1")
            }
            val result = requestResult { NetManager.mobileService.obtainGoddessMission(actionId, NetManager.createStampedRequestBody(paramsMap)) }
            if (result is HttpResult.Success) {
                val data = result.data
                // Result 0 only shows the server message. Result 1 calls onComplete, showing the
                // message first only for task 5. Any other value does nothing.
                when (data.result) {
                    0 -> ToastUtils.showToastText(data.message)
                    1 -> {
                        if (taskId == 5) {
                            ToastUtils.showToastText(data.message)
                        }
                        onComplete.invoke()
                    }
                }
            } else {
                // Non-success results go to the shared error handler, and onComplete is not
                // called.
                handleResult(result)
            }

        }

    }

    /**
     * 完成相应任务
     */
    fun markMissionCompleted(missionId: Int) {
        // Does nothing while no list has loaded yet.
        missionsData.value?.let { missions ->
            missions.forEach { missionsBase ->
                if (missionsBase is MissionEntry) {
                    if (missionsBase.mission.id == missionId) {
                        // Status is changed on the existing mission objects in place, so every
                        // entry with a matching id, including duplicates, becomes 2.
                        missionsBase.mission.status = 2
                    }
                }
            }
            // Reassigning the same list still notifies observers, because setValue always
            // dispatches; missionCount recomputes from it.
            missionsData.value = missions
        }
    }
}
