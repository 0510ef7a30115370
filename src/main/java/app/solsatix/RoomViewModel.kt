/*
 * Drives the send-gift limit settings: selectRoomType and updateSwitch send numbered commands
 * through CommandSender, and UserInfoLoader and WindowLiveLoader use the same repository. Progress
 * goes out on the refresh and window channels, and results go to uiStateFlow or userEvents. The
 * channels are CONFLATED, so only the latest unreceived event survives. A daily-limit change that
 * does not come from a dialog first asks for confirmation with ShowDailyLimitConfirm, and the
 * confirming dialog calls back with selectFromDialog true.
 */
package app.solsatix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.chatroom2.CommandSender
import app.network.error.consumeResult
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.state.DataLoadingState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RoomViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: CommandSender,
    val roomSettingManager: RoomSettingManager,
) : BaseViewModel() {
    val enabledState = roomSettingManager.enabledState
    val disabledState = roomSettingManager.disabledState
    val windowLiveState = roomSettingManager.windowLiveState

    /**
     * It starts with -1 for each limit and onRank false until a load replaces it.
     */
    val uiStateFlow = MutableStateFlow(SendGiftSettings(-1, -1, -1, false))
    val uiState = uiStateFlow.asStateFlow()

    val userEvents = Channel<UserEvent>(Channel.CONFLATED)
    val userEventFlow = userEvents.receiveAsFlow()

    val windowEvents = Channel<DataLoadingState>(Channel.CONFLATED)
    val windowEventFlow = windowEvents.receiveAsFlow()

    val refreshEvents = Channel<DataLoadingState>(Channel.CONFLATED)
    val refreshEventFlow = refreshEvents.receiveAsFlow()

    fun selectRoomType(type: LimitType, value: Int, selectFromDialog: Boolean) {
        // For example, DAILY_LIMIT from the panel (selectFromDialog false) only emits
        // ShowDailyLimitConfirm(value); no command is sent until the dialog reselects with true.
        if (type == LimitType.DAILY_LIMIT && !selectFromDialog) {
            viewModelScope.launch {
                userEvents.send(ShowDailyLimitConfirm(value))
            }
            return
        }

        viewModelScope.launch {
            refreshEvents.send(DataLoadingState.Loading)
            // Command codes by limit type: single 2, remind 3, daily 4.
            val command = when (type) {
                LimitType.SINGLE_LIMIT -> 2
                LimitType.REMIND -> 3
                LimitType.DAILY_LIMIT -> 4
            }
            repository.sendCommand(command, value)
                .also {
                    // Finished is sent before the result is consumed, on success or failure, so
                    // the loading indicator stops either way.
                    refreshEvents.send(DataLoadingState.Finished)
                }.consumeResult(
                    this@RoomViewModel,
                    onSuccess = {
                        userEvents.trySend(
                            RefreshWithToast(
                                value = value,
                                type = type,
                                success = true,
                            ),
                        )
                    },
                )
        }
    }

    /** The gift-on-rank switch: command 5 carries the flag; on success the state takes [onRank]. */
    suspend fun updateSwitch(onRank: Boolean) {
        repository.sendCommand(5, if (onRank) 1 else 0).consumeResult(this) {
            uiStateFlow.update { SendGiftSettings.copy(it, 0, 0, 0, onRank, 7) }
        }
    }
}
