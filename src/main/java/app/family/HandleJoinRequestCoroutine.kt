/*
 * Sends the accept or refuse answer to a join request. On success it posts an accepted or refused
 * toast, and for acceptance only it posts an AgreeInvitation for userId to checkInResult. Failures
 * go to handleResult.
 */
package app.family

import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.sdk.R.string
import app.network.error.handleResult

suspend fun handleJoinRequest(
    viewModel: HomeHintViewModel,
    map: ImiRequestMap,
    agree: Boolean,
    userId: Int
) {
    when (val result = viewModel.repository.awaitResult<Any?>(2151, map)) {
        is HttpResult.Success -> {
            viewModel._toast.postValue(UiText.StringResource(if (agree) string.imi_accepted else string.imi_refused))

            if (agree) {
                viewModel.checkInResult.postValue(AgreeInvitation(userId))
            }
        }
        else -> result.handleResult()
    }
}
