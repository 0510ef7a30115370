package app.fire

import com.welvidor.natives.ivp.mission.firerank.FireBoxDetail
import com.welvidor.natives.ivp.mission.firerank.FireMissionType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.auth.RoomDataStore
import app.ui2.CommonUtils
import util.Logger
import app.router.RouteHelper
import app.love.CallbackDispatcher
import com.welvidor.natives.ivp.common.bean.HttpResult
import rebate.LambdaDispatcher
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.api.model.ReportOnlineResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
internal class FireViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: FireBoxRepository,
    internal val fireApi: RoomDataStore,
    private val tracker: RouteHelper,
) : ViewModel() {

    internal val user: User = CommonUtils.getUser()
    /**
     * A missing roomId argument becomes an empty string rather than null.
     */
    internal val roomId = savedStateHandle.get<String>("roomId") ?: ""
    private var cache: HashMap<Int, FireBoxDetail>? = null
    internal val mutablePageInfo = MutableLiveData<FirePageInfo>()
    val pageInfo: MutableLiveData<FirePageInfo> = mutablePageInfo
    internal val events = Channel<AppInfo>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()

    /** True when an enabled mission still has wood to collect; the synthetical panel's fire badge shows it. */
    val pageInfoLive: LiveData<Boolean> = pageInfo.map { info -> info.missions.any { it.enable && it.availableWoodNum > 0 } }
    private var timeUp = false
    private var timerJob: Job? = null
    /**
     * The repository gets the user and room before any fetch.
     */
    init {
        repository.userId = user.uid
        repository.roomId = roomId
    }

    /** Starts the room's one-minute box status polling, [refreshFireBoxLoop], as the timer job. */
    fun refreshFireLoop() {
        timerJob = viewModelScope.launch { refreshFireBoxLoop() }
    }

    /**
     * Fetches once and keeps the result; a null result leaves the cache empty, so the next call
     * fetches again.
     */
    suspend fun loadCache(): HashMap<Int, FireBoxDetail>? {
        Logger.d("cache size: ${cache?.size}")
        if (cache == null) {
            cache = repository.fetchFireBoxes()
        }
        return cache
    }

    /**
     * True once the watch-duration mission is limited or timeUp is set, and the timer is cancelled
     * then. With no page or no such mission, only timeUp decides.
     */
    fun checkWatchDuration(): Boolean {
        val info = pageInfo.value ?: return timeUp
        val index = info.missions.indexOfFirst { it.type == FireMissionType.TYPE_WATCH_DURATION }
        if (index == -1) {
            return timeUp
        }
        val currentTimeUp = info.missions[index].limited || timeUp
        if (currentTimeUp) {
            timerJob?.cancel()
        }
        return currentTimeUp
    }

    /**
     * Sends whether the host takes part in wood collecting, on this view model's scope; see
     * [FireInfoRefreshJob].
     */
    fun refresh(isOn: Boolean, showError: Boolean) {
        viewModelScope.launch { FireInfoRefreshJob(this@FireViewModel, isOn, showError).run() }
    }

    /**
     * Builds the page from the loaded fire info and the cached box details (LambdaDispatcher kind
     * 22 holds the body).
     */
    fun onFireBoxListLoaded(msg: HttpResult.Success<*>, cache: HashMap<Int, FireBoxDetail>?) {
        LambdaDispatcher(22, this, cache).invoke(msg)
    }

    /**
     * Applies the reply to opening box [boxNo] (CallbackDispatcher kind 12 holds the body).
     */
    fun onFireBoxOpened(msg: HttpResult.Success<*>, boxNo: Int) {
        CallbackDispatcher(boxNo, this, 12).invoke(msg)
    }

    /**
     * Applies the per-minute watch report (cmd 4): a result of 1 sets timeUp from topLimit and
     * updates the watch-duration mission in place.
     */
    fun checkBoxStatus(msg: HttpResult.Success<ReportOnlineResponse>) {
        val data = msg.data
        if (data.result != 1) return
        timeUp = data.topLimit == 1
        val info = pageInfo.value ?: return
        info.missions.firstOrNull { it.type == FireMissionType.TYPE_WATCH_DURATION }?.apply {
            availableWoodNum = data.num
            progress = data.reach
            max = data.step
            enable = data.status == 1
            limited = data.topLimit == 1
        }
        mutablePageInfo.value = info
    }

    /**
     * Opens the given box on this view model's scope; see [openFireBox].
     */
    fun obtainFireBox(detail: FireBoxDetail) {
        viewModelScope.launch { openFireBox(detail.no) }
    }
}
