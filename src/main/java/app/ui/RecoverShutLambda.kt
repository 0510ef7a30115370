/*
 * Sends the shut-recover request through ResultLoader with room params built from the viewer, card
 * user and room ids. On Success it shows the recover toast and sets isSelfUser to false. It then
 * passes RecoverShutSuccessState(true) to mutableFollowState. Every other result goes to
 * handleResult.
 */
package app.ui

import app.coroutine.util.ResultLoader
import logging.ProcessLogger
import app.network.error.handleResult
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.sdk.R

internal class RecoverShutLambda(private val viewModel: UserCardViewModel) {
    suspend fun invoke() {
        val result = ResultLoader.awaitResult<Unit>(
            2425,
            ProcessLogger.buildRoomParams(viewModel.currentUid, viewModel.userId, viewModel.roomId),
        )
        if (result is HttpResult.Success) {
            ToastUtils.showToastResource(R.string.imi_chatroom_shut_recover_success)
            viewModel.isSelfUser = false
            viewModel.mutableFollowState.k(RecoverShutSuccessState(true))
        } else {
            result.handleResult()
        }
    }
}
