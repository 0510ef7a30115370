/*
 * Drives a fire-wood mission page for one room: it loads the page state, sends wood for missions,
 * claims boxes, switches the host collect setting and reports watch time once a minute. All
 * results flow into the `_pageInfo` LiveData, which holds the single current page state. Each
 * change replaces that state with a new value built from the server reply, and `canCollectWood` is
 * derived from it. The uid and room id are passed to the repository at construction, and requests
 * send them as well. `getPageInfo` should run first, because wood sends, box claims and watch-time
 * updates are dropped while no page state is loaded.
 */
package com.welvidor.natives.ivp.mission.firerank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.api.model.CollectWoodResponse
import com.welvidor.ivp.core.api.model.ReportOnlineResponse
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.usecase.SimpleResultUseCase
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class FireMissionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: FireMissionRepositoryImpl,
    private val hostCollectFireWoodUseCase: HostCollectFireWoodUseCase,
    private val simpleResultUseCase: SimpleResultUseCase,
) : ViewModel() {
    /**
     * Falls back to an empty id when the saved state has no "roomId" entry.
     */
    private val roomId: String = savedStateHandle["roomId"] ?: ""

    private var _pageInfo = MutableLiveData<FirePageInfo>()
    val firePageInfo: LiveData<FirePageInfo> = _pageInfo

    private var _collectWoodEnabled = MutableLiveData<Boolean>()
    val collectWoodEnabled: LiveData<Boolean> = _collectWoodEnabled

    private var _anim = MutableLiveData<Event<FireAnim>>()
    val anim: LiveData<Event<FireAnim>> = _anim

    /**
     * Recomputed on every page-state change, so it is never stale against `firePageInfo`.
     */
    val canCollectWood = firePageInfo.map { isAnyItemCollectable(it) }

    private val user: User = UserDao.getUser()

    init {
        repository.setUserAndRoom(user.uid, roomId)
    }

    private suspend fun requestSendWood(module: Int, num: Int): HttpResult<CollectWoodResponse> {
        val jsonMap = hashMapOf<String, Any>(
            "cmd" to 3,
            "userId" to user.uid,
            "roomId" to roomId,
            "module" to module,
            "num" to num
        )
        return dispatchResponse {
            NetManager.mobileService.sendFireWood(NetManager.createRequestBody(jsonMap))
        }
    }

    /**
     * The mission type is mapped to the numeric module sent to the server. The `when` has no else
     * branch, so adding a `FireMissionType` value will not compile until it is mapped here.
     */
    fun sendWood(level: Int, type: FireMissionType, num: Int) {
        viewModelScope.launch {
            val module = when (type) {
                FireMissionType.TYPE_GIFT -> {
                    1
                }
                FireMissionType.TYPE_PUBLIC_CHAT -> {
                    2
                }
                FireMissionType.TYPE_PRIVATE_CHAT -> {
                    3
                }
                FireMissionType.TYPE_WATCH_DURATION -> {
                    4
                }
            }
            requestSendWood(module, num).ifSuccessElse { success ->
                if (success.data.result == 1) {
                    // A success reply is discarded if the page state has not been loaded yet, and
                    // then no animation event is emitted either.
                    val newPageInfo = firePageInfo.value?.let { applyCollectResult(level, it, success.data) } ?: return@ifSuccessElse
                    _pageInfo.value = newPageInfo
                    // The animation gets both the sent amount and the new total, so the view can
                    // animate from one to the other.
                    _anim.value = Event(FireAnim(num, newPageInfo.value))
                }
            }
        }
    }

    /**
     * Set by `startCountingOnlineDuration` and cancelled from `checkWatchDurationDone` once the
     * mission is limited or capped.
     */
    private var countingJob: Job? = null
    /**
     * Set from the last successful per-minute report, where a reply value of 1 means the cap is
     * reached.
     */
    private var topLimit = false

    /**
     * The check runs both before and after the one-minute wait, so no report is sent if the state
     * changed during the delay. While no page state is loaded, the check returns `topLimit`. That
     * value starts as false, so the loop keeps waiting.
     */
    fun startCountingOnlineDuration() {
        countingJob = viewModelScope.launch {
            // Report once a minute until the watch-duration mission is done or capped
            while (checkWatchDurationDone().not()) {
                delay(60_000L)
                if (checkWatchDurationDone().not()) {
                    reportOnlinePerMinute()
                }
            }
        }
    }

    private fun setCollectWoodEnabled(isEnabled: Boolean) {
        _collectWoodEnabled.value = isEnabled
    }

    /**
     * The switch in the view is expected to be flipped already. On a failed call or a non-1
     * result, the enabled state is set back to the opposite value only when
     * `rollbackSwitchOnFailed` is set. The page state is updated only on success.
     */
    fun toggleHostTakePlaceCollectWood(isEnabled: Boolean, rollbackSwitchOnFailed: Boolean) {
        viewModelScope.launch {
            val result = hostCollectFireWoodUseCase.collectFireWood(user.uid, roomId, isEnabled)
            if (result is HttpResult.Success) {
                if (result.data.result == 1) {
                    setCollectWoodEnabled(isEnabled)
                    _pageInfo.value = firePageInfo.value?.copy(hostTakePlaceCollectWood = isEnabled)
                } else if (rollbackSwitchOnFailed) {
                    setCollectWoodEnabled(!isEnabled)
                }
            } else if (rollbackSwitchOnFailed) {
                setCollectWoodEnabled(!isEnabled)
            }
        }
    }

    /**
     * Cached across calls. A null result from the repository is not cached, so the next call asks
     * again.
     */
    private var boxInfo: HashMap<Int, FireBoxDetail>? = null

    private suspend fun getBoxInfo(): HashMap<Int, FireBoxDetail>? {
        Timber.k("boxInfo size: ${boxInfo?.size}")
        if (boxInfo == null) {
            boxInfo = repository.getBoxInfo()
        }
        return boxInfo
    }

    fun getPageInfo() {
        viewModelScope.launch {
            // Box info and page info are fetched concurrently, and the page is built only after
            // both finish. Box info may still be null at that point.
            val boxTask = async { getBoxInfo() }
            val pageTask = async { repository.requestFireInfo() }
            val loadedBoxInfo = boxTask.await()
            val httpResult = pageTask.await()
            httpResult.ifSuccessElse { success ->
                _pageInfo.value = buildFirePageInfo(success.data, loadedBoxInfo)
            }
        }
    }

    fun obtainBox(no: Int) {
        viewModelScope.launch {
            requestObtainBox(no).ifSuccessElse {
                // A result of 1 marks the box as received in the current page state. A result of 2
                // or any other value only shows a toast and leaves the state unchanged.
                when (it.data.result) {
                    1 -> {
                        ToastUtil.showShortIfNotEmpty("宝箱已领取，请在仓库中开启")
                        firePageInfo.value?.let { info -> _pageInfo.value = markBoxReceived(no, info) }
                    }
                    2 -> {
                        ToastUtil.showShortIfNotEmpty("重复领取")
                    }
                    else -> {
                        ToastUtil.showShortIfNotEmpty("领取失败")
                    }
                }
            }
        }
    }

    /**
     * Has a side effect: when it returns true, it cancels the counting job. If the page state has
     * no watch-duration mission, only `topLimit` decides. For example, a mission with `limited`
     * false and `topLimit` true still yields true.
     */
    private fun checkWatchDurationDone(): Boolean {
        val idx = firePageInfo.value?.missions?.indexOfFirst {
            it.type == FireMissionType.TYPE_WATCH_DURATION
        } ?: return topLimit
        if (idx == -1) {
            return topLimit
        }
        val result = firePageInfo.value?.missions?.get(idx)?.limited == true || topLimit
        if (result) {
            countingJob?.cancel()
        }
        return result
    }

    /**
     * Launched as a separate coroutine, so the counting loop does not wait for this reply before
     * its next check.
     */
    private fun reportOnlinePerMinute() {
        viewModelScope.launch {
            requestReportOnlinePerMinute().ifSuccess {
                if (it.data.result == 1) {
                    topLimit = it.data.topLimit == 1
                    firePageInfo.value?.let { info -> _pageInfo.value = updateWatchDuration(it.data, info) }
                }
            }
        }
    }

    private suspend fun requestObtainBox(no: Int): HttpResult<SimpleResult> {
        val jsonMap = hashMapOf<String, Any>(
            "cmd" to 2,
            "userId" to user.uid,
            "roomId" to roomId,
            "no" to no
        )
        return simpleResultUseCase.doRequest(2464, jsonMap)
    }

    private suspend fun requestReportOnlinePerMinute(): HttpResult<ReportOnlineResponse> {
        val jsonMap = hashMapOf<String, Any>(
            "cmd" to 4,
            "userId" to user.uid,
            "roomId" to roomId
        )
        return dispatchResponse {
            NetManager.mobileService.reportOnlinePerMinute(NetManager.createRequestBody(jsonMap))
        }
    }

    companion object {
        /**
         * A page counts as collectable when at least one mission is enabled and has more than zero
         * wood available.
         */
        private fun isAnyItemCollectable(its: FirePageInfo): Boolean {
            return its.missions.any {
                it.enable && it.availableWoodNum > 0
            }
        }
    }
}
