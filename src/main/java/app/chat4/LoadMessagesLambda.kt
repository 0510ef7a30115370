package app.chat4

import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager

suspend fun PrivateChatViewModel.LoadMessagesLambda() {
    // The COS credential for the recorded voice message replaces the last one; its observer
    // uploads the clip. Failures go to handleResult.
    val body = NetManager.createStampedRequestBody(hashMapOf("userId" to getUserPrefs().uid, "cmd" to 10))
    when (val r = requestResult { NetManager.mobileService.cosCredential(body = body) }) {
        is HttpResult.Success -> audioCredential.value = r.data
        else -> handleResult(r)
    }
}
