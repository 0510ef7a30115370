/*
 * Runs one round-based betting game screen. It loads room data, then the game's initial data, and
 * moves the stage LiveData through Bet, Transition, Fight and Rest, using coroutine timers in
 * viewModelScope. Every stage change goes through onStage, which cancels the previous timer before
 * it starts a new one, so countdownJob holds at most one running timer. Game HTTP calls share
 * buildRequestParams, which returns null until getRoomData has stored room data; until then those
 * calls return without sending anything. Each response has its first and last character stripped
 * and is parsed with Gson into NetNorsatiaResponse, and failures are reported as events or a
 * network error.
 */
package com.welvidor.natives.ivp.game.norsatia

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welvidor.ivp.core.api.model.NetIxvoZa
import com.welvidor.ivp.core.api.model.NetNorsatiaHistoryLotteryInfo
import com.welvidor.ivp.core.api.model.NetNorsatiaInitData
import com.welvidor.ivp.core.api.model.NetNorsatiaResponse
import com.welvidor.ivp.core.api.model.NetNorsatiaRoundResult
import com.welvidor.ivp.core.api.model.NetNorsatiaSyncResult
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.isNonZero
import com.welvidor.ivp.core.util.startPeriodicTimer
import com.welvidor.ivp.core.util.startTimer
import com.welvidor.natives.ivp.chatroom.data.RoomDataMapper
import com.welvidor.natives.ivp.chatroom.data.RoomDataUseCase
import com.welvidor.natives.ivp.chatroom.entity.message.WinMsgBean
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.QueryBalanceUseCase
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import app.network.error.showNetworkError as showNetError
import com.welvidor.natives.ivp.common.http.stripFirstAndLast
import com.welvidor.natives.ivp.common.usecase.KickUseCase
import com.welvidor.natives.ivp.common.usecase.SendRoomMessageUseCase
import com.welvidor.natives.ivp.game.norsatia.data.IxvoZa
import com.welvidor.natives.ivp.game.norsatia.data.NorsatiaChip
import com.welvidor.natives.ivp.game.norsatia.data.NorsatiaChipUIModel
import com.welvidor.natives.ivp.game.norsatia.data.NorsatiaStage
import com.welvidor.natives.ivp.game.norsatia.data.NorsatiaWinnerHistory
import com.welvidor.natives.ivp.game.norsatia.data.NorsatiaWinnerInfo
import com.welvidor.natives.ivp.game.norsatia.data.NorsatiaRoleKt.findRoleById
import com.welvidor.natives.ivp.game.norsatia.data.toWinnerInfo
import com.welvidor.natives.ivp.game.norsatia.data.toIxvoZa
import com.welvidor.natives.ivp.game.norsatia.data.toNorsatiaWinnerHistory
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The injected use cases handle room data, chat messages, gift exchange, balance and kicks, while
 * the game's own endpoints are called directly through NetManager in norsatiaQuery.
 */
@HiltViewModel
class NorsatiaViewModel @Inject constructor(
    private val roomDataUseCase: RoomDataUseCase,
    private val roomDataMapper: RoomDataMapper,
    private val sendRoomMessageUseCase: SendRoomMessageUseCase,
    private val giftExchangeUseCase: NorsatiaGiftExchangeUseCase,
    private val queryBalanceUseCase: QueryBalanceUseCase,
    private val kickUseCase: KickUseCase,
) : BaseViewModel() {

    /**
     * The user is read once, when the view model is created, and that value is used for every uid
     * and vip check afterwards.
     */
    private val user = UserDao.getUser()

    val currentUser: User
        get() = user

    private val mutableRoomData = MutableLiveData<EnterRoomData?>()

    val roomData: LiveData<EnterRoomData?>
        get() = mutableRoomData

    private val mutableBalance = MutableLiveData<Long>()

    val balance: LiveData<Long>
        get() = mutableBalance

    private val mutableBets = MutableLiveData<List<IxvoZa>>()

    val bets: LiveData<List<IxvoZa>>
        get() = mutableBets

    private val mutableWinnerHistory = MutableLiveData<List<NorsatiaWinnerHistory>>()

    val winnerHistory: LiveData<List<NorsatiaWinnerHistory>>
        get() = mutableWinnerHistory

    private val mutableChips = MutableLiveData<List<NorsatiaChipUIModel>>()

    val chips: LiveData<List<NorsatiaChipUIModel>>
        get() = mutableChips

    private val mutableEvent = MutableLiveData<NorsatiaEvent>()
    val event: LiveData<NorsatiaEvent>
        get() = mutableEvent

    /**
     * Becomes true after a server-confirmed bet. When the next Bet stage starts, onStage reads it
     * to set canBoost and then clears it. applyBet also checks it to decide whether pendingBets
     * starts over.
     */
    private var betPlaced = false

    val isBetPlaced: Boolean
        get() = betPlaced

    /**
     * 上次下注信息记录
     */
    val pendingBets = mutableListOf<IxvoZa>()

    /**
     * Set at the start of each Bet stage. It is true only if the previous round had a confirmed
     * bet and the user's vip is at least 9. It is set to false as soon as any bet is applied.
     */
    private val mutableCanBoost = MutableLiveData<Boolean>()

    val canBoost: LiveData<Boolean>
        get() = mutableCanBoost

    /**
     * Holds the one active stage timer. Every branch of onStage that starts a timer cancels the
     * old one first.
     */
    private var countdownJob: Job? = null

    private val mutableStage = MutableLiveData<NorsatiaStage>()

    val stage: LiveData<NorsatiaStage>
        get() = mutableStage

    /**
     * Null until onStage has published the first stage.
     */
    val currentStage: NorsatiaStage?
        get() = stage.value

    private val mutableCountdown = MutableLiveData<Int>()

    val countdown: LiveData<Int>
        get() = mutableCountdown

    /**
     * 正在请求中的下注 fruitId
     */
    private val pendingFruitIds = mutableSetOf<Int>()

    private val mutableWinnerInfo = MutableLiveData<NorsatiaWinnerInfo>()

    val winnerInfo: LiveData<NorsatiaWinnerInfo>
        get() = mutableWinnerInfo

    /**
     * On success, stores the mapped room data. buildRequestParams and giftAutoExchange depend on
     * this value, so the init, bet, sync and prize requests do nothing until this call has
     * succeeded.
     */
    fun getRoomData() {
        viewModelScope.launch {
            roomDataUseCase.requestRoomData(
                uid = currentUser.uid,
                roomId = "9009-14-dc91ebdf465a8b3f92f836dbe153bce7",
            ).ifSuccessElse(
                onSuccess = {
                    mutableRoomData.value = roomDataMapper.map(it.data)
                },
            )
        }
    }

    /**
     * Returns without sending a request if room data is not loaded yet. The result is only logged
     * and does not change any LiveData.
     */
    private suspend fun giftAutoExchange(
        id: Int,
        count: Int,
    ) {
        val data = roomData.value ?: return
        val result = giftExchangeUseCase.requestGiftExchange(
            userId = currentUser.uid,
            hostId = "9009",
            userSecretKey = data.userSecretKey,
            giftId = id.toString(),
            nums = count,
        )
        result.ifSuccess {
            Timber.i("exchange result: $result")
        }
    }

    fun onSelfPrize(gifts: List<WinMsgBean.GiftsBean>) {
        viewModelScope.launch {
            // Exchange runs only in exchange mode and when vip2 is at least 8. The exchanges run
            // at the same time, and awaitAll waits for all of them before a single balance
            // refresh. An empty gift list still triggers that refresh.
            if (CommonData.isExchangeMode() && UserDao.getVip2() >= 8) {
                val exchangeJobs = gifts.map {
                    async { giftAutoExchange(it.giftId, it.nums) }
                }
                exchangeJobs.awaitAll()
                queryBalance()
            }
        }
    }

    fun resyncStage() {
        // Enters Rest with shouldSync set. This clears the bets and asks the server for the
        // waiting time instead of counting down locally.
        onStage(NorsatiaStage.Rest(shouldSync = true))
    }

    private fun onStage(stage: NorsatiaStage) {
        // The stage is published before any timer or request starts, so observers see the new
        // stage first.
        mutableStage.value = stage
        when (stage) {
            is NorsatiaStage.Bet -> {
                // remainSecond is a local copy captured by the tick lambda. For example, Bet(18)
                // shows 18 at once, and each tick decrements the value and then publishes it (17,
                // 16, and so on). When the timer ends, the stage moves to Transition.
                var remainSecond = stage.remainSecond
                setCountdown(remainSecond)
                // The running timer must be cancelled before the new one is assigned. Otherwise
                // the old timer keeps ticking and could call onStage a second time.
                cancelCountdown()
                countdownJob = viewModelScope.startPeriodicTimer(
                    remainSecond * 1000L,
                    1000L,
                    { setCountdown(--remainSecond) },
                    { onStage(NorsatiaStage.Transition) },
                )
                // canBoost has to be computed from the previous round's betPlaced before that flag
                // is cleared. Reversing these two lines would always give false.
                mutableCanBoost.value = betPlaced && user.vip >= 9
                betPlaced = false
            }

            NorsatiaStage.Transition -> {
                cancelCountdown()
                // Transition waits a fixed 8 seconds and does not publish a countdown.
                countdownJob = viewModelScope.startTimer(8000L) {
                    onStage(NorsatiaStage.Fight)
                }
            }

            NorsatiaStage.Fight -> {
                // Fight starts no timer. Leaving it depends on a later call to resyncStage or
                // requestInitialData.
                requestRoundResult()
            }

            is NorsatiaStage.Rest -> {
                // Each Rest clears all bet slots first, whether it then syncs or counts down
                // locally.
                resetBets()

                if (stage.shouldSync) {
                    requestSyncRoundTime()
                } else {
                    var remainSecond = stage.remainSecond
                    setCountdown(remainSecond)
                    cancelCountdown()
                    // When the Rest countdown ends, the stage always moves to Bet with 18 seconds.
                    countdownJob = viewModelScope.startPeriodicTimer(
                        remainSecond * 1000L,
                        1000L,
                        { setCountdown(--remainSecond) },
                        { onStage(NorsatiaStage.Bet(18)) },
                    )
                }
            }
        }
    }

    private fun cancelCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the stage timer when the view model is cleared, so no tick or stage change runs
        // after that.
        cancelCountdown()
    }

    fun queryBalance() {
        viewModelScope.launch {
            queryBalanceUseCase.queryBalance(userId = currentUser.uid).ifSuccess {
                // Only a successful query changes the balance. On failure, the last published
                // value stays.
                mutableBalance.value = it.data.conchAmount
            }
        }
    }

    fun queryKicked(userId: Int, fNickname: String) {
        viewModelScope.launch {
            kickUseCase.kickUserWithResult(
                userId = userId,
                toUserId = currentUser.uid,
                roomId = "9009-14-dc91ebdf465a8b3f92f836dbe153bce7",
            ).ifSuccessElse(
                onSuccess = {
                    if (it.data.result == 1) {
                        // Emits Kicked only when the result is 1. Any other result emits nothing.
                        mutableEvent.value = NorsatiaEvent.Kicked(nickname = fNickname)
                    }
                },
            )
        }
    }

    /**
     * [receiverUid] 0 means no receiver; [act] 1 addresses the receiver in the public chat;
     * [type] 2 is public and 3 private chat.
     */
    fun sendLiveRoomMessage(
        msg: String,
        receiverUid: Int,
        act: Int,
        type: Int,
    ) {
        viewModelScope.launch {
            sendRoomMessageUseCase.sendMessage(
                roomId = "9009-14-dc91ebdf465a8b3f92f836dbe153bce7",
                fi = currentUser.uid,
                message = msg,
                ti = if (receiverUid > 0) receiverUid else SendRoomMessageUseCase.DEFAULT_TARGET_ID,
                act = act,
                type = type,
            ).ifSuccessElse(
                onSuccess = {
                    if (it.data.result == 0) {
                        // A result of 0 shows this string resource as a toast. Other results show
                        // nothing.
                        ToastUtil.showShortResource(R.string.imi_const_tip_nottalk_five_minute)
                    }
                },
            )
        }
    }

    fun resetBets() {
        // Replaces the bets with six empty slots, whose betIds are 1 to 6.
        mutableBets.value = getDefaultBets()
    }

    private fun applyBet(netBet: NetIxvoZa) {
        val ixvoZa = netBet.toIxvoZa()

        // Any confirmed bet hides the boost option for the rest of the round.
        mutableCanBoost.value = false

        val bets = getCurrentBets().withBetApplied(ixvoZa)
        setCurrentBets(bets)

        // update pending bet
        if (!betPlaced) {
            // The first confirmed bet of a round clears the previous round's list, and later bets
            // append to it. For example, if last round's pendingBets had bets on slots 2 and 5, a
            // first bet on slot 3 this round leaves only slot 3.
            pendingBets.clear()
        }
        pendingBets.add(ixvoZa)

        betPlaced = true

        // Shows a toast only when a role matches the betId.
        findRoleById(ixvoZa.betId)?.let {
            ToastUtil.showShortIfNotEmpty("${it.roleName}，选择成功")
        }

        // refresh balance
        queryBalance()
    }

    fun getCurrentBets(): List<IxvoZa> {
        // Falls back to six empty slots when no bet list has been published yet.
        return bets.value ?: getDefaultBets()
    }

    private fun getDefaultBets(): List<IxvoZa> {
        return (1..6).map {
            IxvoZa(it)
        }
    }

    /**
     * The slot index is betId - 1, so betIds 1 to 6 map to indexes 0 to 5, and any other betId
     * changes no slot. The chip replaces the slot's chip rather than adding to it: a bet on slot 3
     * sets the chip at index 2.
     */
    private fun List<IxvoZa>.withBetApplied(bet: IxvoZa): List<IxvoZa> {
        return mapIndexed { index, ixvoZa ->
            if (index == bet.betId - 1) {
                ixvoZa.copy(chip = bet.chip)
            } else {
                ixvoZa
            }
        }
    }

    private fun List<IxvoZa>.withBetsApplied(bets: List<IxvoZa>): List<IxvoZa> {
        // Applies the bets in list order, so if two bets share a betId, the later one's chip wins.
        var result = this
        for (bet in bets) {
            result = result.withBetApplied(bet)
        }
        return result
    }

    fun setCurrentBets(bet: List<IxvoZa>) {
        mutableBets.value = bet
    }

    fun getSelectedChip(): NorsatiaChip? {
        // Null when the chips are not loaded or no chip is selected.
        return chips.value?.firstOrNull { it.selected }?.chip
    }

    fun setWinnerHistory(list: List<NetNorsatiaHistoryLotteryInfo>) {
        val historyList = list.map { it.toNorsatiaWinnerHistory() }
        // Keeps the last six entries in list order. With 10 entries, entries 5 to 10 remain. With
        // fewer than six, all are kept.
        mutableWinnerHistory.value = historyList.takeLast(6)
    }

    fun setCountdown(countdown: Int) {
        mutableCountdown.value = countdown
    }

    fun selectChip(index: Int) {
        // Only the chip at index is marked selected, and an index out of range deselects every
        // chip. If chips were never loaded, the value stays null.
        mutableChips.value = chips.value?.mapIndexed { chipIndex, chipUIModel ->
            chipUIModel.copy(selected = index == chipIndex)
        }
    }

    private suspend fun norsatiaQuery(
        function: String,
        params: HashMap<String, String>,
    ): Result<String> {
        // runCatching turns any exception from the request into a failed Result. Callers treat a
        // failure the same way as a null response.
        return runCatching {
            NetManager.webService.getWithParams(
                function = function,
                params = params,
            )
        }
    }

    /**
     * Each call builds a new map, so every request adds its own keys without affecting the others.
     * Returns null until room data is loaded.
     */
    private fun buildRequestParams(): HashMap<String, String>? {
        val roomData = roomData.value ?: return null
        return HashMap<String, String>().apply {
            put("roomId", "9009-14-dc91ebdf465a8b3f92f836dbe153bce7")
            put("userId", user.uid.toString())
            put("userSecretKey", roomData.userSecretKey)
        }
    }

    fun resendBets() {
        // Resends every pending bet that has a chip, marked with repeat. The confirmed responses
        // then rebuild pendingBets through applyBet.
        pendingBets.forEach { bet ->
            bet.chip?.let { chip ->
                requestBet(
                    fruitId = bet.betId,
                    chip = chip,
                    repeat = true,
                )
            }
        }
    }

    fun requestBet(
        fruitId: Int,
        chip: NorsatiaChip,
        repeat: Boolean,
    ) {
        // Allows only one request at a time per fruitId, so a second tap on the same slot before
        // the response arrives is ignored.
        if (pendingFruitIds.contains(fruitId)) {
            return
        }
        val params = buildRequestParams() ?: return
        // The id is added only after params exist, so a missing room data value never leaves the
        // id blocked.
        pendingFruitIds.add(fruitId)

        params["fruitId"] = fruitId.toString()
        params["coin"] = chip.value.toString()
        // coinType and serialId are always sent as 1. When repeat is false, the repeat key is left
        // out entirely.
        params["coinType"] = 1.toString()
        params["serialId"] = 1.toString()
        if (repeat) {
            params["repeat"] = 1.toString()
        }
        viewModelScope.launch {
            val url = buildNorsatiaUrl("userBet/bet")
            val userBet: Result<String> = norsatiaQuery(url, params)
            // The id is removed right after the network call, before parsing, so every outcome
            // frees the slot for the next request.
            pendingFruitIds.remove(fruitId)
            val response = userBet.getOrNull()
            if (response == null) {
                showNetError()
                return@launch
            }
            // The TypeToken keeps the generic type for Gson. fromJson can return null, for example
            // on empty input, and the !! turns that into an exception, which the catch handles as
            // a network error.
            val netIxvoZaType = object : TypeToken<NetNorsatiaResponse<NetIxvoZa>>() {}.type
            val netResponse = try {
                Gson().fromJson<NetNorsatiaResponse<NetIxvoZa>>(
                    response.stripFirstAndLast(),
                    netIxvoZaType,
                )!!
            } catch (exception: Exception) {
                Timber.e(exception)
                showNetError()
                return@launch
            }
            when {
                // Result -8 is checked before msg, so it emits ConchInsufficient whatever msg
                // says. A bet is applied only when msg is "OK" and result is 1.
                netResponse.result == -8 -> {
                    mutableEvent.value = NorsatiaEvent.ConchInsufficient
                }

                netResponse.msg == "OK" && netResponse.result == 1 -> {
                    applyBet(netResponse.data)
                }

                else -> {
                    showNetError()
                }
            }
        }
    }

    /**
     * Request and parse failures, and any unexpected result, become HttpError. Results -11 and -12
     * become ServerError.
     */
    fun requestInitialData() {
        val params = buildRequestParams() ?: return
        val url = buildNorsatiaUrl("user/loadInitData")
        viewModelScope.launch {
            val userBet: Result<String> = norsatiaQuery(url, params)
            val response = userBet.getOrNull()
            if (response == null) {
                mutableEvent.value = NorsatiaEvent.HttpError
                return@launch
            }
            val netResponseType = object : TypeToken<NetNorsatiaResponse<NetNorsatiaInitData>>() {}.type
            val netResponse = try {
                Gson().fromJson<NetNorsatiaResponse<NetNorsatiaInitData>>(
                    response.stripFirstAndLast(),
                    netResponseType,
                )!!
            } catch (exception: Exception) {
                Timber.e(exception)
                mutableEvent.value = NorsatiaEvent.HttpError
                return@launch
            }
            when {
                netResponse.result == -11 || netResponse.result == -12 -> {
                    mutableEvent.value = NorsatiaEvent.ServerError
                }

                netResponse.msg == "OK" && netResponse.result == 1 -> {
                    // VIP 入场限制
                    val initData = netResponse.data
                    // The vip check comes before applyInitData. For example, with vip 3 and
                    // vipLimit 5, the event is VipLimited(5), and no stage, bets or chips are set.
                    if (currentUser.vip < initData.vipLimit) {
                        mutableEvent.value = NorsatiaEvent.VipLimited(initData.vipLimit)
                        return@launch
                    }
                    applyInitData(initData)
                }

                else -> {
                    mutableEvent.value = NorsatiaEvent.HttpError
                }
            }
        }
    }

    /**
     * Server bets are applied on top of the current bet list. The stage is then set from the
     * server status, and the chip list is rebuilt last.
     */
    private fun applyInitData(data: NetNorsatiaInitData) {
        setWinnerHistory(data.historyLotteryInfo)
        setCurrentBets(getCurrentBets().withBetsApplied(data.bet.map { it.toIxvoZa() }))

        data.remainingTime.let { remainingTime ->
            when (data.currentStatus) {
                1 -> onStage(NorsatiaStage.Bet(remainingTime))
                2 -> onStage(NorsatiaStage.Transition)
                3, 4 -> onStage(
                    stage = NorsatiaStage.Rest(remainingTime),
                )
            }
        }

        // show100kBtn 为 0 时不显示 HUNDRED 筹码
        mutableChips.value = if (data.show100kBtn.isNonZero()) {
            // Chips follow the NorsatiaChip.entries order. After HUNDRED is optionally removed,
            // the first remaining chip is preselected.
            NorsatiaChip.entries.toMutableList()
        } else {
            NorsatiaChip.entries.filter { it != NorsatiaChip.HUNDRED }
        }.mapIndexed { index, chip ->
            NorsatiaChipUIModel(chip = chip, selected = index == 0)
        }
    }

    /**
     * This request adds serialId 1. It has no -11 or -12 branch, so those results also become
     * HttpError.
     */
    private fun requestRoundResult() {
        val params = buildRequestParams() ?: return
        params["serialId"] = 1.toString()
        val url = buildNorsatiaUrl("user/getPrize")
        viewModelScope.launch {
            val userBet: Result<String> = norsatiaQuery(url, params)
            val response = userBet.getOrNull()
            if (response == null) {
                mutableEvent.value = NorsatiaEvent.HttpError
                return@launch
            }
            val roundResultType = object : TypeToken<NetNorsatiaResponse<NetNorsatiaRoundResult>>() {}.type
            val roundResult = try {
                Gson().fromJson<NetNorsatiaResponse<NetNorsatiaRoundResult>>(
                    response.stripFirstAndLast(),
                    roundResultType,
                )!!
            } catch (exception: Exception) {
                Timber.e(exception)
                mutableEvent.value = NorsatiaEvent.HttpError
                return@launch
            }
            when {
                roundResult.msg == "OK" && roundResult.result == 1 -> {
                    val data = roundResult.data
                    // Publishes the round's winner info; this is the only place winnerInfo is set.
                    mutableWinnerInfo.value = data.toWinnerInfo()
                }

                else -> {
                    mutableEvent.value = NorsatiaEvent.HttpError
                }
            }
        }
    }

    /**
     * Success passes the server's waitingTime into a Rest stage, which clears the bets and drives
     * the countdown to the next Bet stage when that Rest is not marked for sync.
     */
    private fun requestSyncRoundTime() {
        val params = buildRequestParams() ?: return
        val url = buildNorsatiaUrl("user/syncStatus")
        viewModelScope.launch {
            val userBet: Result<String> = norsatiaQuery(url, params)
            val response = userBet.getOrNull()
            if (response == null) {
                mutableEvent.value = NorsatiaEvent.HttpError
                return@launch
            }
            val syncResultType = object : TypeToken<NetNorsatiaResponse<NetNorsatiaSyncResult>>() {}.type
            val syncResult = try {
                Gson().fromJson<NetNorsatiaResponse<NetNorsatiaSyncResult>>(
                    response.stripFirstAndLast(),
                    syncResultType,
                )!!
            } catch (exception: Exception) {
                Timber.e(exception)
                mutableEvent.value = NorsatiaEvent.HttpError
                return@launch
            }
            when {
                // As in requestInitialData, -11 and -12 are treated as server errors, and every
                // other unexpected outcome becomes HttpError.
                syncResult.result == -11 || syncResult.result == -12 -> {
                    mutableEvent.value = NorsatiaEvent.ServerError
                }

                syncResult.msg == "OK" && syncResult.result == 1 -> {
                    val data = syncResult.data
                    onStage(NorsatiaStage.Rest(data.waitingTime))
                }

                else -> {
                    mutableEvent.value = NorsatiaEvent.HttpError
                }
            }
        }
    }
}
