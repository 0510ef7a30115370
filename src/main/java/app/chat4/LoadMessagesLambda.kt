package app.chat4

import app.api.ApiCallCoroutine
import app.network.error.handleResult
import app.network.error.requestRaw
import com.welvidor.natives.ivp.common.bean.HttpResult

suspend fun PrivateChatViewModel.LoadMessagesLambda() {
    // A successful response replaces the anchor state wholesale; failures go to handleResult.
    when (val r = requestRaw(ApiCallCoroutine(1, 3, null))) {
        is HttpResult.Success -> mutableAnchorState.value = r.data
        else -> handleResult(r)
    }
}
