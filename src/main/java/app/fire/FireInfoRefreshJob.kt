/*
 * Sends the room command that turns the host's wood collecting on or off. It then reports the
 * outcome as an UpdateHostCollectStatus event and, on success, writes the new flag into the page
 * info.
 */
package app.fire

import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.natives.ivp.common.bean.HttpResult

/**
 * 刷新本场主播是否接收收取木材
 */
internal class FireInfoRefreshJob(
    private val viewModel: FireViewModel,
    private val isOn: Boolean,
    private val showError: Boolean,
) {

    suspend fun run() {
        when (val response = viewModel.fireApi.sendRoomCommand(viewModel.user.uid, viewModel.roomId, isOn)) {
            is HttpResult.Success<*> -> {
                // Only a result of 1 counts as accepted. On a rejection or any non-success reply,
                // the opposite state is sent, but only when showError is set.
                if ((response.data as SimpleResult).result == 1) {
                    viewModel.events.send(UpdateHostCollectStatus(isOn))
                    // If no page has loaded yet, the event is still sent and the page is left
                    // alone.
                    val page = viewModel.pageInfo.value ?: return
                    viewModel.mutablePageInfo.setValue(page.copy(hostTakePlaceCollectWood = isOn))
                } else if (showError) {
                    viewModel.events.send(UpdateHostCollectStatus(!isOn))
                }
            }

            else -> {
                if (showError) {
                    viewModel.events.send(UpdateHostCollectStatus(!isOn))
                }
            }
        }
    }
}
