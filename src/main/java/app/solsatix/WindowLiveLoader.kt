/*
 * Sends command 5 with live as 1 or 0, bracketed by Loading and Finished on windowEvents. On
 * success it sets windowLiveFlow and posts DoneShowWindowLive.
 */
package app.solsatix

import app.network.error.consumeResult
import com.welvidor.ivp.core.data.state.DataLoadingState

class WindowLiveLoader(
    private val viewModel: RoomViewModel,
    private val live: Boolean,
) {
    suspend fun load() {
        viewModel.windowEvents.send(DataLoadingState.Loading)
        // Command code 5 switches the window-live setting
        viewModel.repository.sendCommand(5, if (live) 1 else 0)
            .also {
                viewModel.windowEvents.send(DataLoadingState.Finished)
            }
            .consumeResult(
                viewModel,
                onSuccess = {
                    viewModel.roomSettingManager.windowLiveFlow.value = live
                    viewModel.userEvents.trySend(AccountDialog.DoneShowWindowLive(live = live))
                },
            )
    }
}
