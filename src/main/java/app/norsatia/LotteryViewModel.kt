/*
 * Holds the lottery screen's state as LiveData and drives it through a repeating cycle of
 * LotteryState values. IdleState triggers a mode-0 status load. CountdownState and a non-syncing
 * WaitingState start a one-second timer, and StoppedState runs a mode-1 sync. When its timer ends,
 * Countdown moves to Stopped and Waiting moves to Idle. LotteryStateLoader reads and writes this
 * class's state and calls back into applyState. Every request needs enterRoomData to be set first;
 * without it buildParams returns null and the callers do nothing. Bets, warnings and gift
 * exchanges are one-off requests that report failures through toastState.
 */
package app.norsatia

import android.support.v4.media.session.AppHelpers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.user.Balance
import app.ui2.CommonUtils
import app.chat4.MultiHolder
import app.config.BalanceRepository
import app.config.CurrencySyncer
import app.liveroom2.ImSessionHelper
import app.network.error.RetrofitFactory
import app.network.error.handleResult
import app.network3.NetworkHelper
import app.ui2.LogHolder
import app.ui2.ToastUtils
import com.welvidor.ivp.core.util.startPeriodicTimer
import com.welvidor.ivp.core.api.model.NetNorsatiaHistoryLotteryInfo
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.emotion.LoggedInUserPrefs
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.lifecycle.HiltViewModel
import com.welvidor.natives.ivp.game.norsatia.data.NorsatiaChip
import com.welvidor.natives.ivp.game.norsatia.NorsatiaEvent
import game.norsatia.model.CountdownState
import game.norsatia.model.IdleState
import com.welvidor.natives.ivp.game.norsatia.data.IxvoZa
import game.norsatia.model.LotteryState
import game.norsatia.model.StoppedState
import game.norsatia.model.WaitingState
import com.welvidor.natives.ivp.game.norsatia.data.NorsatiaChipUIModel
import com.welvidor.natives.ivp.game.norsatia.data.fruitIconResIds
import game.norsatia.model.NorsatiaWinnerHistory
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * balanceRepository and loggedInUserRepository only feed the flows below, so they are not kept as
 * properties.
 */
@HiltViewModel
class LotteryViewModel @Inject constructor(
    val repository: ImSessionHelper,
    val networkHelper: NetworkHelper,
    val apiService: NorsatiaGiftExchanger,
    val httpClient: NorsatiaGiftExchanger,
    val currencySyncer: CurrencySyncer,
    val roomNetworkHelper: NetworkHelper,
    val multiHolder: MultiHolder,
    balanceRepository: BalanceRepository,
    loggedInUserRepository: LoggedInUserRepository,
) : BaseViewModel() {

    /**
     * Holds the one running timer or sync job. Each applyState branch that starts work cancels it
     * first, so ticks from an older state never overwrite timerState.
     */
    var timerJob: Job? = null
    /**
     * Read and cleared on the next CountdownState, so a set flag yields at most one hint.
     */
    var showVipHint = false

    /**
     * Captured once when the view model is created; all vip and uid checks use this snapshot.
     */
    val user: User = CommonUtils.getUser()
    val userPrefs: StateFlow<LoggedInUserPrefs> = loggedInUserRepository.userPreferencesState

    /**
     * Keeps the upstream alive 5 s after the last collector leaves; Balance(0, 0) until the
     * first emission.
     */
    val eventFlow = balanceRepository.balanceFlow.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        Balance(0L, 0L),
    )
    val loadingFlow = balanceRepository.balanceFlowReadOnly

    /**
     * Must be set before any request, because buildParams and sendRoomRequest read userSecretKey
     * from it.
     */
    val enterRoomDataState = MutableLiveData<EnterRoomData>()
    val enterRoomData: LiveData<EnterRoomData> = enterRoomDataState
    val slotsState = MutableLiveData<List<IxvoZa>>()
    val slots: LiveData<List<IxvoZa>> = slotsState
    val historyState = MutableLiveData<List<NorsatiaWinnerHistory>>()
    val history: LiveData<List<NorsatiaWinnerHistory>> = historyState
    val itemsState = MutableLiveData<List<NorsatiaChipUIModel>>()
    val items: LiveData<List<NorsatiaChipUIModel>> = itemsState
    /**
     * Receives NorsatiaEvent values both from this class and from LotteryStateLoader.
     */
    val toastState = MutableLiveData<Any?>()
    val toastEvent: LiveData<Any?> = toastState
    val pendingBets = ArrayList<IxvoZa>()
    val vipHintState = MutableLiveData<Boolean>()
    val vipHint: LiveData<Boolean> = vipHintState
    val countdownState = MutableLiveData<LotteryState>()
    val lotteryState: LiveData<LotteryState> = countdownState
    val timerState = MutableLiveData<Int>()
    val timer: LiveData<Int> = timerState
    /**
     * Fruit ids with a bet in flight or placed. placeBet skips ids already in the set, and failed
     * requests remove them.
     */
    val selectedFruitIds = LinkedHashSet<Int>()
    val fruitState = MutableLiveData<Any?>()
    val fruit: LiveData<Any?> = fruitState

    /**
     * Publishes the state first, then starts that state's work. Callers must be on the main
     * thread, since LiveData.value is set directly.
     */
    fun applyState(state: LotteryState) {
        countdownState.value = state
        when (state) {
            // refreshStatus launches its own coroutine, so this outer launch only defers the call.
            IdleState -> viewModelScope.launch { refreshStatus() }

            is WaitingState -> {
                // Each waiting phase starts with six empty slots.
                slotsState.value = defaultSlots()
                // A syncing wait fetches the waiting time instead of counting down. If it
                // succeeds, the mode-1 load applies WaitingState(waitingTime).
                if (state.syncing) {
                    timerJob?.cancel()
                    timerJob = null
                    startSyncStatus()
                    return
                }
                // The timer decrements this local copy, so the state object itself is never
                // changed.
                var remaining = state.remaining
                timerState.value = remaining
                timerJob?.cancel()
                timerJob = null
                // millisInFuture is remaining seconds in ms, e.g. 30 gives 30000; each one-second tick
                // decrements the captured local and publishes it, and the end moves to IdleState.
                timerJob = viewModelScope.startPeriodicTimer(
                    millisInFuture = remaining * 1000L,
                    countDownInterval = 1000L,
                    onTick = {
                        remaining--
                        timerState.value = remaining
                    },
                    onTimerEnd = { applyState(IdleState) },
                )
            }

            is CountdownState -> {
                // Counts down the same way as the waiting branch, but its end moves to
                // StoppedState, which starts the sync.
                var remaining = state.remaining
                timerState.value = remaining
                timerJob?.cancel()
                timerJob = null
                timerJob = viewModelScope.startPeriodicTimer(
                    millisInFuture = remaining * 1000L,
                    countDownInterval = 1000L,
                    onTick = {
                        remaining--
                        timerState.value = remaining
                    },
                    onTimerEnd = { applyState(StoppedState) },
                )
                // True only if a hint was requested and user.vip is 9 or more; for example, vip 8
                // publishes false. Clearing the flag keeps later countdowns from repeating the
                // hint.
                vipHintState.value = showVipHint && user.vip >= 9
                showVipHint = false
            }

            StoppedState -> {
                timerJob?.cancel()
                timerJob = null
                // The sync coroutine is stored as timerJob, so a later state change or onCleared
                // cancels it too.
                timerJob = viewModelScope.launch {
                    initialSyncTask()
                }
            }
        }
    }

    /**
     * Does nothing until enterRoomData is set. Otherwise a mode-0 load sets history, slots, chips
     * and the next state.
     */
    fun refreshStatus() {
        viewModelScope.launch {
            val params = buildParams() ?: return@launch
            val loader = LotteryStateLoader(
                0,
                this@LotteryViewModel,
                AppHelpers.norsatiaGameUrl("user/getRoomLotteryStatus"),
                params
            )
            loader.load()
        }
    }

    fun placeBet(fruitId: Int, chip: NorsatiaChip, repeat: Boolean) {
        // A second tap on the same fruit is ignored while its id is in selectedFruitIds.
        if (selectedFruitIds.contains(fruitId)) return
        selectedFruitIds.add(fruitId)
        // Each call gets a new map from buildParams, so the bet keys added here do not leak into
        // other requests.
        val params = buildParams() ?: return
        params["fruitId"] = fruitId.toString()
        params["coin"] = chip.value.toString()
        params["coinType"] = "1"
        params["serialId"] = "1"
        // The repeat key is sent only when repeat is true; otherwise the request has no such key.
        if (repeat) {
            params["repeat"] = "1"
        }
        viewModelScope.launch {
            // The bet goes out with all of its params; with no reply the id is freed for another
            // try.
            if (postFormSafely(AppHelpers.norsatiaGameUrl("userBet/bet"), params).getOrNull() == null) {
                selectedFruitIds.remove(fruitId)
                toastState.value = NorsatiaEvent.HttpError
            }
        }
    }

    /**
     * Requires a bound mobile number or vipLevel 4 or more. For example, vipLevel 3 with no number
     * only posts BindMobileRequired.
     */
    fun sendWarning(fromUid: Int, toUid: Int, roomId: Int, message: String) {
        val prefs = userPrefs.value
        val phone = prefs.basicInfo.mobile
        if (phone.isNullOrEmpty() && prefs.basicInfo.vipLevel < 4) {
            toastState.value = NorsatiaEvent.BindMobileRequired
            return
        }
        viewModelScope.launch {
            when (
                val result = apiService.sendMuteUser(
                    "9009-14-dc91ebdf465a8b3f92f836dbe153bce7",
                    user.uid,
                    message,
                    fromUid,
                    toUid,
                    roomId,
                )
            ) {
                is HttpResult.Success -> {
                    // Only result 0 shows the imi_const_tip_nottalk_five_minute toast; other
                    // results produce nothing.
                    if (result.data.result == 0) {
                        ToastUtils.showToastResource(R.string.imi_const_tip_nottalk_five_minute)
                    }
                }

                else -> handleResult(result)
            }
        }
    }

    /**
     * slot.betId is 1-based, e.g. 3 replaces position 2. Reads slots.value and returns a new list
     * without publishing it.
     */
    fun applyChipToSlot(slot: IxvoZa): ArrayList<IxvoZa> {
        // Falls back to defaults when no slots have been published.
        val current = slots.value ?: defaultSlots()
        return ArrayList(
            current.mapIndexed { index, existing ->
                if (index == slot.betId - 1) IxvoZa(existing.betId, slot.chip) else existing
            },
        )
    }

    /**
     * fruitId is 1-based into fruitIconResIds. Only the last six entries are kept, e.g. 10
     * entries give start 4.
     */
    fun updateHistory(raw: List<NetNorsatiaHistoryLotteryInfo>) {
        // Each fruitId must lie in 1..fruitIconResIds.size. luck becomes true for any nonzero
        // value.
        val mapped = raw.map {
            val icon = fruitIconResIds
            NorsatiaWinnerHistory(serialId = it.serial, iconResId = icon[it.fruitId - 1], luck = it.luck != 0)
        }
        val start = (mapped.size - 6).coerceAtLeast(0)

        // toList copies the subList view, so the published list does not depend on mapped.
        historyState.value = mapped.subList(start, mapped.size).toList()
    }

    /**
     * Returns null until enterRoomData is set. Each call builds a fresh mutable map with roomId,
     * userId and userSecretKey that callers may extend.
     */
    fun buildParams(): HashMap<String, String>? {
        val payload = enterRoomData.value ?: return null
        val params = hashMapOf("roomId" to "9009-14-dc91ebdf465a8b3f92f836dbe153bce7")
        params["userId"] = user.uid.toString()
        params["userSecretKey"] = payload.userSecretKey
        return params
    }

    suspend fun postFormSafely(
        url: String,
        params: HashMap<String, String>
    ): Result<String> {
        // Any exception from the request, cancellation included, becomes Result.failure, so
        // callers check getOrNull instead of catching.
        return runCatching {
            RetrofitFactory.sharedHelper.webApi.getWithQueryMap(url, params)
        }
    }

    /**
     * Returns quietly when enterRoomData is unset. On success it only logs the result.
     */
    suspend fun sendRoomRequest(id: Int, type: Int) {
        val payload = enterRoomData.value ?: return
        when (
            val result = httpClient.exchangeGift(
                user.uid,
                "9009",
                payload.userSecretKey,
                id.toString(),
                type,
            )
        ) {
            is HttpResult.Success -> LogHolder.logger.log("room gift result=$result")
            else -> {
                // Removes the id from the set placeBet uses to block repeats, so the same id can
                // be tried again.
                selectedFruitIds.remove(id)
                handleResult(result)
            }
        }
    }

    /**
     * Runs the mode-1 load for a syncing WaitingState in its own coroutine, which is not stored in
     * timerJob.
     */
    private fun startSyncStatus() {
        val params = buildParams() ?: return
        val url = AppHelpers.norsatiaGameUrl("user/syncStatus")
        viewModelScope.launch {
            LotteryStateLoader(1, this@LotteryViewModel, url, params).load()
        }
    }

    /**
     * Runs the same mode-1 sync as startSyncStatus, but suspends inside the StoppedState job, so
     * cancelling timerJob stops it.
     */
    private suspend fun initialSyncTask() {
        val params = buildParams() ?: return
        LotteryStateLoader(
            1,
            this,
            AppHelpers.norsatiaGameUrl("user/syncStatus"),
            params,
        ).load()
    }

    /**
     * Stops any running timer or sync job when the view model is destroyed.
     */
    override fun onCleared() {
        timerJob?.cancel()
        timerJob = null
    }

    companion object {
        /**
         * Builds six slots with betIds 1 to 6 and no chip. applyChipToSlot relies on these 1-based
         * ids matching list positions.
         */
        fun defaultSlots(): ArrayList<IxvoZa> {
            return ArrayList((1..6).map { IxvoZa(it, null) })
        }
    }
}
