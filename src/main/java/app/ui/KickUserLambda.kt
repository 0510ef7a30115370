/*
 * Requests room info with the viewer's id, the card user's id and the room id. On Success it shows
 * the kick-success toast and passes KickSuccessState to mutableFollowState; any other result goes
 * to handleResult.
 */
package app.ui

import app.network.error.handleResult
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.sdk.R

internal class KickUserLambda(private val viewModel: UserCardViewModel) {
    suspend fun invoke() {
        val result = viewModel.userRepository.requestUserRoomInfo(viewModel.currentUid, viewModel.userId, viewModel.roomId)
        if (result is HttpResult.Success<*>) {
            ToastUtils.showToastResource(R.string.imi_chatroom_kick_success)
            viewModel.mutableFollowState.k(KickSuccessState)
        } else {
            result.handleResult()
        }
    }
}
