/*
 * Sends a cmd 1 request that adds content as the current user's impression of the target user.
 * When the request succeeds, the server's message is always shown as a toast.
 */
package app.profile.impression

import app.lazy2.OneShot
import network.ApiClient
import app.network.error.handleResult
import app.network.error.requestResult
import app.ui2.ToastUtils
import com.welvidor.natives.ivp.common.bean.HttpResult

suspend fun addImpressionCoroutine(viewModel: ContactDetailViewModel, content: String) {
    val uid = viewModel.currentUser.uid
    val map =
        hashMapOf(Pair("userId", uid), Pair("cmd", 1), Pair("otherUserId", viewModel.targetUserId), Pair("impressionDesc", content))
    when (val result = requestResult { ApiClient.mobileService().addImpression(body = ApiClient.toWrappedBody(map)) }) {
        is HttpResult.Success -> {
            // Only status 1 posts the one-shot true event; any other status shows the toast alone.
            if (result.data.status == 1) {
                viewModel.addResultEvents.value = OneShot(true)
            }
            ToastUtils.showToastText(result.data.msg)
        }

        else -> result.handleResult()
    }
}
