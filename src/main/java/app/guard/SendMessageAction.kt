/*
 * Posts content as a chat message from the current user to the view model's room. On success it
 * toasts the server's adapted message, and any other result goes to handleResult.
 */
package app.guard

import app.network.error.handleResult
import app.ui2.ToastUtils
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap

internal suspend fun sendMessageAction(viewModel: GuardianViewModel, content: String) {
    // The request map holds userId, roomId and content.
    val result = viewModel.messageApi.doRequest(2381, ImiRequestMap().also {
        it["userId"] = viewModel.user.uid
        it["roomId"] = viewModel.roomId
        it["content"] = content
    })
    when (result) {
        is HttpResult.Success -> {
            ToastUtils.showToastText(result.data.adaptedMessage())
        }

        else -> handleResult(result)
    }
}
