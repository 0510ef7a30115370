/*
 * Runs the new-user pack screen: handleAction turns UI actions into copies of one nullable state,
 * and sends one-off events such as recharge requests, navigation and claim notices through a
 * buffered channel. Claiming calls the repository's putToPackage. A finished recharge triggers a
 * gift-pack refresh that marks the pack purchased. checkOneDrawPop opens the pack dialog
 * automatically once, records that in SharedPreferences, and depends on lastShownTime, which is
 * only set while uiState is being collected.
 */
package billing

import android.content.SharedPreferences
import androidx.core.content.edit
import app.network.error.handleResult
import app.network.error.ifSuccess
import app.network.error.requestResult
import app.network.error.showFailure
import app.ui2.LogHolder
import com.welvidor.natives.ivp.common.bean.HttpResult
import gift.CyveNixPutter
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

class NewUserPackViewModel(
    private val repository: CyveNixPutter,
    private val prefs: SharedPreferences
) {
    /**
     * Stays null until a pack is loaded (RoomInfoMapper sets it from the room's common info), and
     * every update uses `it?.copy`, so all actions do
     * nothing while it is null.
     */
    internal val state = MutableStateFlow<NewUserPackState?>(null)
    /**
     * Buffered, so send suspends only when the buffer is full; receiveAsFlow delivers each event
     * to a single collector.
     */
    private val eventChannel = Channel<NewUserPackEvent>(capacity = Channel.BUFFERED)

    val eventFlow = eventChannel.receiveAsFlow()

    @OptIn(ExperimentalCoroutinesApi::class)
    val uiState = state.mapLatest { packState ->
        packState?.also {
            // Sets the pop-up deadline to now plus countdown seconds, for example countdown 30
            // gives now + 30000 ms; this runs only while uiState is collected.
            lastShownTime = System.currentTimeMillis() + it.countdown * 1000L
        }
    }

    // The automatic pop-up is skipped once this time has passed
    internal var lastShownTime = 0L

    suspend fun handleAction(action: NewUserPackAction) {
        when (action) {
            NewUserPackAction.OpenShareDialog -> {
                state.update { it?.copy(dialogState = NewUserPackDialogState.Share) }
            }

            NewUserPackAction.OpenFirstRechargeDialog -> {
                state.update {
                    it?.copy(
                        dialogState = NewUserPackDialogState.FirstRecharge,
                        purchasing = true
                    )
                }

                // Falls back to a price of 1 when no state is loaded; purchasing stays true until
                // a RechargeFinished action arrives.
                val price = state.value?.price ?: 1
                eventChannel.send(NewUserPackEvent.UnifiedRecharge(price))
            }

            NewUserPackAction.ShowFirstRechargeDialog -> {
                state.update { it?.copy(dialogState = NewUserPackDialogState.FirstRecharge) }
            }

            NewUserPackAction.OpenPackDialog -> {
                state.update { it?.copy(dialogState = NewUserPackDialogState.Pack) }
            }

            NewUserPackAction.ClosePackDialog -> {
                state.update { it?.copy(dialogState = NewUserPackDialogState.Closed) }
            }

            NewUserPackAction.ClaimPack -> {
                fetchPack()
            }

            NewUserPackAction.OpenServiceDialog -> {
                state.update { it?.copy(dialogState = NewUserPackDialogState.Service) }
            }

            NewUserPackAction.OpenOneKeyDress -> {
                eventChannel.send(NewUserPackEvent.NavigateToMeFragment)
            }

            is NewUserPackAction.RechargeFinished -> {
                // A failed recharge only clears purchasing; a successful one re-reads the pack
                // from the server before marking it purchased.
                if (action.success) {
                    refreshPack()
                } else {
                    state.update { it?.copy(purchasing = false) }
                }
            }
        }
    }

    suspend fun checkOneDrawPop() {
        if (prefs.getBoolean("one_draw_pop", false)) {
            LogHolder.d()
            return
        }

        delay(10.seconds)

        val snapshot = state.value ?: return

        // Checked again after the 10-second wait, because another call may have set the flag in
        // the meantime.
        if (prefs.getBoolean("one_draw_pop", false)) {
            return
        }

        // True once the deadline has passed; while lastShownTime is still 0, the current time is
        // always past it, so the dialog never opens.
        val isWithinHoldPeriod = System.currentTimeMillis() >= lastShownTime

        // Shows only when no dialog has been set yet (Closed counts as set), the pack is neither
        // purchased nor claimed, and the deadline is still ahead.
        val shouldShow = !(snapshot.dialogState != null ||
                snapshot.purchased ||
                snapshot.claimed ||
                isWithinHoldPeriod)

        // The pack dialog pops up by itself only once
        if (shouldShow) {
            LogHolder.i()

            handleAction(NewUserPackAction.OpenPackDialog)

            // Persisting the flag makes both checks above return early on every later call.
            prefs.edit {
                putBoolean("one_draw_pop", true)
            }
        }
    }

    private suspend fun fetchPack() {
        // With no loaded state there is no pack id, so the claim is skipped; claiming stays true
        // during the request and is reset on every outcome.
        val packId = state.value?.packId ?: return
        state.update { it?.copy(claiming = true) }

        val result = repository.putToPackage(packId)

        when (result) {
            is HttpResult.Success -> {
                val wrapper = result.data
                // A successful HttpResult can still carry a server error code; only 200 counts as
                // claimed, and any other code is shown through showFailure with the server's code
                // and message.
                if (wrapper.code == 200) {
                    state.update {
                        it?.copy(
                            claiming = false,
                            claimed = true,
                            dialogState = NewUserPackDialogState.Claimed
                        )
                    }
                    eventChannel.send(NewUserPackEvent.PackClaimed)
                } else {
                    state.update { it?.copy(claiming = false) }
                    showFailure(HttpResult.Failure(wrapper.code, wrapper.message))
                }
            }

            else -> {
                state.update { it?.copy(claiming = false) }
                result.handleResult()
            }
        }
    }

    private suspend fun refreshPack() {
        val result = requestResult { repository.getGiftPack() }
        result.ifSuccess { wrapper ->

            val newPack = wrapper.data.packs.firstOrNull()
            // Only the first pack is checked, and only status 1 marks it purchased; claimed is
            // reset to false.
            if (newPack == null || newPack.status != 1) {
                return@ifSuccess
            }

            state.update { it?.copy(purchasing = false, purchased = true, claimed = false) }
        }

        // Any non-success result clears purchasing.
        if (result !is HttpResult.Success) {
            state.update { it?.copy(purchasing = false) }
        }
    }
}
