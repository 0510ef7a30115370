/*
 * Loads the current send-gift settings for RoomViewModel. It marks windowEvents Loading, sends
 * command 1, and marks Finished whatever the outcome. On success it replaces uiStateFlow with the
 * returned limits and rank flag. The payload cast assumes a NetSendGiftSetting and throws
 * otherwise.
 */
package app.solsatix

import app.network.error.consumeResult
import com.welvidor.ivp.core.api.model.NetSendGiftSetting
import com.welvidor.ivp.core.data.state.DataLoadingState

class UserInfoLoader(
    private val viewModel: RoomViewModel,
) {
    suspend fun load() {
        viewModel.windowEvents.send(DataLoadingState.Loading)
        // Command 1 sends only userId and cmd, and answers with the current settings.
        viewModel.repository.sendCommand(1, 0)
            .also {
                viewModel.windowEvents.send(DataLoadingState.Finished)
            }
            .consumeResult(
                viewModel,
                onSuccess = { payload ->
                    val settings = payload as NetSendGiftSetting
                    // Only onRank == 1 counts as true.
                    viewModel.uiStateFlow.value = SendGiftSettings(
                        settings.singleLimit, settings.dailyLimit, settings.remind, settings.onRank == 1,
                    )
                },
            )
    }
}
