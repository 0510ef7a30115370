/*
 * Sends the shut request through ResultLoader with room params for the viewer, card user and room.
 * Success sets isSelfUser, passes ShutSuccessState(true) on and shows the shut toast. A Failure
 * with code 600 also sets isSelfUser but passes ShutSuccessState(false).
 */
package app.ui

import app.coroutine.util.ResultLoader
import logging.ProcessLogger
import app.network.error.handleResult
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.sdk.R

internal class ShutUpLambda(private val viewModel: UserCardViewModel) {
    suspend fun invoke() {
        val mutableFollowState = viewModel.mutableFollowState
        val result = ResultLoader.awaitResult<Unit>(
            2186,
            ProcessLogger.buildRoomParams(viewModel.currentUid, viewModel.userId, viewModel.roomId),
        )
        if (result is HttpResult.Success) {
            viewModel.isSelfUser = true
            mutableFollowState.k(ShutSuccessState(true))
            ToastUtils.showToastResource(R.string.imi_chatroom_shut_success)
        }
        // handleResult runs for every outcome, success included, since the else covers any result
        // that is not a Failure.
        if (result is HttpResult.Failure) {
            if (result.code == 600) {
                viewModel.isSelfUser = true
                mutableFollowState.k(ShutSuccessState(false))
            }
            result.handleResult()
        } else {
            result.handleResult()
        }
    }
}
