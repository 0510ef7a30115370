/*
 * Fetches IM room data for the current user and room, maps it with the config repository, and
 * publishes a copy with refresh set to true on liveInfoState. A failure goes to handleResult.
 */
package app.chatroom3

import com.welvidor.ivp.core.api.model.NetworkRoomData
import com.welvidor.natives.ivp.common.bean.HttpResult
import app.network.error.handleResult

internal class RoomInfoLoader(
    private val viewModel: LiveRoomViewModel,
) {
    suspend operator fun invoke() {
        val userId = viewModel.currentUser.uid
        val roomId = viewModel.roomId
        val result = viewModel.roomRepository.requestImRoom(
            uid = userId,
            roomId = roomId,
        )
        if (result is HttpResult.Success) {
            val data = result.data as NetworkRoomData
            val mapped =
                viewModel.configRepository.map(data)
                    .copy(refresh = true)
            viewModel.liveInfoState.value = mapped
        } else {
            handleResult(result)
        }
    }
}
