package app.chat4

import app.network.error.handleResult
import app.network.error.requestRaw
import com.welvidor.natives.ivp.common.bean.HttpResult

suspend fun PrivateChatViewModel.LiveStatusLambda() {
    when (val r0 = requestRaw(SuspendFetchTask(3, this, null))) {
        is HttpResult.Success -> {
            // Sets typing state only when result is 0 and live is 1; this never clears it.
            if (r0.data.result == 0) {
                if (r0.data.live == 1) {
                    mutableTypingState.value = true
                }
            }
        }

        else -> handleResult(r0)
    }
}
