/*
 * Sends request 8 with the user's uid, cmd 1 and the image URL. On success it always toasts the
 * server's adapted message, then runs onSuccess only when status is 1. Any other status, or a
 * failed request after handleResult, runs onFailure. Once the request returns, one of the two
 * callbacks runs.
 */
package app.photo

import app.ai.GreetingRequestAction
import app.network.error.handleResult
import app.network.error.requestResult
import app.ui2.ToastUtils
import com.welvidor.ivp.core.api.model.SimpleStatus
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.natives.ivp.common.bean.HttpResult

/**
 * Coroutine: submits a photo URL and reports whether it was accepted.
 */
class SetAvatarCoroutine(
    private val viewModel: PhotoManagementViewModel,
    private val imgUrl: String,
    private val onSuccess: PhotoStatusUpdater,
    private val onFailure: PhotoStatusUpdater,
) {
    suspend fun run() {
        val userId = viewModel.user.uid
        val params = HashMap<String, Any?>()
        params["userId"] = userId
        params["cmd"] = 1
        params["imgUrl"] = imgUrl
        val result = requestResult(
            GreetingRequestAction(
                8, params, null
            )
        )
        if (result is HttpResult.Success) {
            ToastUtils.showToastText((result.data as SimpleStatus).adaptedMessage())
            // For example, status 0 still shows the toast but runs onFailure.
            if ((result.data as SimpleStatus).status == 1) {
                onSuccess.invoke()
            } else {
                onFailure.invoke()
            }
        } else {
            handleResult(result)
            // Running onFailure after handleResult gives request errors the same follow-up as a
            // rejected status.
            onFailure.invoke()
        }
    }
}
