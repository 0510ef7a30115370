/*
 * Fetches one lottery response for a room and turns it into updates on a LotteryViewModel, which
 * owns all the LiveData written here. Mode 0 parses init data and checks the result code and the
 * VIP limit. It then publishes history, bet slots, the lottery state and the chip list, in that
 * order. Any other mode parses a sync result and moves the view model into WaitingState. Each
 * failure path posts one NorsatiaEvent on toastState and returns without touching other state.
 */
package app.norsatia

import com.welvidor.ivp.core.api.model.NetIxvoZa
import com.welvidor.natives.ivp.game.norsatia.data.toIxvoZa
import app.network.error.stripQuotes
import app.ui2.LogHolder
import com.google.gson.Gson
import com.welvidor.ivp.core.api.model.NetNorsatiaInitData
import com.welvidor.ivp.core.api.model.NetNorsatiaResponse
import com.welvidor.ivp.core.api.model.NetNorsatiaSyncResult
import com.welvidor.natives.ivp.game.norsatia.NorsatiaEvent
import com.welvidor.natives.ivp.game.norsatia.data.NorsatiaChip
import game.norsatia.model.CountdownState
import game.norsatia.model.StoppedState
import game.norsatia.model.WaitingState
import com.welvidor.natives.ivp.game.norsatia.data.NorsatiaChipUIModel

/**
 * mode, url and params are fixed per instance, and params is sent unchanged, so the caller must
 * supply roomId, userId and userSecretKey.
 */
internal class LotteryStateLoader(
    private val mode: Int,
    private val viewModel: LotteryViewModel,
    private val url: String,
    private val params: HashMap<String, String>,
) {
    /**
     * Sets LiveData.value directly, so it has to resume on the main thread, as the viewModelScope
     * launches in LotteryViewModel do.
     */
    suspend fun load() {
        val toastLiveData = viewModel.toastState
        // Network exceptions arrive as a failed Result, so a thrown request and a null body both
        // end in HttpError.
        val response = viewModel.postFormSafely(url, params).getOrNull()
        if (response == null) {
            toastLiveData.value = NorsatiaEvent.HttpError
            return
        }

        // Mode 0 loads the room's lottery data, any other mode only syncs the waiting time.
        if (mode != 0) {
            applySyncResult(response)
            return
        }

        // The TypeToken subclass keeps the generic argument at runtime, so Gson builds
        // NetNorsatiaInitData instead of a map.
        val type = NorsatiaInitResponseType().type
        val parsed = try {
            val json = response.stripQuotes()
            // The !! turns a null parse, which Gson returns for empty input, into an exception
            // that the catch reports as HttpError.
            Gson().fromJson<NetNorsatiaResponse<NetNorsatiaInitData>>(json, type)!!
        } catch (e: Exception) {
            LogHolder.logger.e()
            toastLiveData.value = NorsatiaEvent.HttpError
            return
        }

        // -11 and -12 get ServerError and are checked before the generic success test, which would
        // otherwise report them as HttpError.
        if (parsed.result == -11 || parsed.result == -12) {
            toastLiveData.value = NorsatiaEvent.ServerError
            return
        }

        // Success needs both result 1 and msg exactly "OK"; for example, result 1 with msg "ok"
        // still ends in HttpError.
        if (parsed.result != 1 || parsed.msg != "OK") {
            toastLiveData.value = NorsatiaEvent.HttpError
            return
        }

        val data = parsed.data
        // A user below the room's VIP limit gets VipLimited with that limit, for example vip 3
        // against limit 5, and nothing else is published.
        if (viewModel.user.vip < data.vipLimit) {
            toastLiveData.value = NorsatiaEvent.VipLimited(data.vipLimit)
            return
        }

        viewModel.updateHistory(data.historyLotteryInfo)
        val bets = data.bet.map(NetIxvoZa::toIxvoZa)
        // Falls back to six empty slots when none have been published yet.
        var slots = viewModel.slots.value ?: LotteryViewModel.defaultSlots()
        for (bet in bets) {
            slots = viewModel.applyChipToSlot(bet)
        }
        // Slots are published once, after every bet has been applied.
        viewModel.slotsState.value = slots
        // Runs after the slots are published. Statuses 3 and 4 lead to WaitingState, whose branch
        // in applyState resets the slots to defaults.
        applyInitialState(data)
        viewModel.itemsState.value = mapToChipItems(data)
    }

    /**
     * Uses the same parse and result checks as load. On success only waitingTime is used, to build
     * a new WaitingState.
     */
    private fun applySyncResult(response: String) {
        val toastLiveData = viewModel.toastState
        val type = SyncResultResponseType().type
        val parsed = try {
            val json = response.stripQuotes()
            Gson().fromJson<NetNorsatiaResponse<NetNorsatiaSyncResult>>(json, type)!!
        } catch (e: Exception) {
            LogHolder.logger.e()
            toastLiveData.value = NorsatiaEvent.HttpError
            return
        }

        if (parsed.result == -11 || parsed.result == -12) {
            toastLiveData.value = NorsatiaEvent.ServerError
            return
        }

        if (parsed.result != 1 || parsed.msg != "OK") {
            toastLiveData.value = NorsatiaEvent.HttpError
            return
        }

        viewModel.applyState(WaitingState(parsed.data.waitingTime))
    }

    /**
     * Maps the server status to a lottery state, with remainingTime feeding the timer for statuses
     * 1, 3 and 4. Any other status leaves the current state in place.
     */
    private fun applyInitialState(data: NetNorsatiaInitData) {
        val remaining = data.remainingTime
        when (data.currentStatus) {
            2 -> viewModel.applyState(StoppedState)
            3, 4 -> viewModel.applyState(WaitingState(remaining))
            1 -> viewModel.applyState(CountdownState(remaining))
        }
    }

    /**
     * Drops the HUNDRED chip when show100kBtn is 0, and marks only the first remaining chip as
     * selected.
     */
    private fun mapToChipItems(data: NetNorsatiaInitData): List<NorsatiaChipUIModel> {
        val chips = if (data.show100kBtn != 0) {
            NorsatiaChip.entries.toList()
        } else {
            NorsatiaChip.entries.filter { it != NorsatiaChip.HUNDRED }
        }
        return chips.mapIndexed { index, chip ->
            NorsatiaChipUIModel(chip = chip, selected = index == 0)
        }
    }
}
