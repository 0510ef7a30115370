/*
 * Asks the room repository about the target user in this room on behalf of the current user. A
 * success with result code 1 shows a kick-off toast naming the target and finishes the screen. A
 * failure goes to handleResult, and a success with any other code does nothing.
 */
package app.chatroom3

import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.sdk.R
import app.network.error.handleResult

internal class KickOffAction(
    private val viewModel: LiveRoomViewModel,
    private val targetUserId: Int,
    private val targetNickname: String,
) {
    suspend operator fun invoke() {
        val result = viewModel.liveRepository.requestRoomUserInfo(
            targetUserId,
            viewModel.currentUser.uid,
            viewModel.roomId,
        )
        if (result is HttpResult.Success) {
            if (result.data.result == 1) {
                viewModel._toast.value =
                    UiText.StringResource(R.string.imi_room_tip_my_kick_off, targetNickname)
                viewModel.finishEvent.value = Event(true)
                return
            }
        } else {
            handleResult(result)
        }
    }
}
