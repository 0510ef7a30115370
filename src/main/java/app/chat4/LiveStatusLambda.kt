/*
 * Requests LiveStatusResponse through SuspendFetchTask mode 3. Only result 0 with live 1 changes
 * mutableTypingState, and only ever to true. Failed requests go to handleResult.
 */
package app.chat4

import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.ivp.core.api.model.LiveStatusResponse
import com.welvidor.natives.ivp.common.bean.HttpResult

suspend fun PrivateChatViewModel.LiveStatusLambda() {
    when (val r0 = requestResult(SuspendFetchTask<LiveStatusResponse>(3, this))) {
        is HttpResult.Success -> {
            if (r0.data.result == 0) {
                if (r0.data.live == 1) {
                    mutableTypingState.value = true
                }
            }
        }

        else -> handleResult(r0)
    }
}
