/*
 * Follows a host for the view model's user. On success it posts the list position as a one-shot
 * event and marks the host as followed; any other result goes to handleResult.
 */
package app.love

import app.bindings.ChatUtils
import app.lazy2.OneShot
import app.network.error.handleResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.IvpCommonUtils

internal suspend fun submitLoveJob(viewModel: LoveHostViewModel, hostId: Int, position: Int) {
    val result = viewModel.repository.follow(viewModel.userId, hostId)

    when (result) {
        is HttpResult.Success -> {
            viewModel.loadingState.value = OneShot(position)
            ChatUtils.addFocus(hostId.toString())
            IvpCommonUtils.focusHost(hostId, true)
        }

        else -> result.handleResult()
    }
}
