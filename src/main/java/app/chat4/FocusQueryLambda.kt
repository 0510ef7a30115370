/*
 * Requests IMQueryFocusResponse through SuspendFetchTask mode 1 and, only when result is 0, copies
 * isFollow into isFetching. Failed requests go to handleResult, and nonzero results are ignored.
 */
package app.chat4

import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.ivp.core.api.model.IMQueryFocusResponse
import com.welvidor.natives.ivp.common.bean.HttpResult

suspend fun PrivateChatViewModel.FocusQueryLambda() {
    when (val r0 = requestResult(SuspendFetchTask<IMQueryFocusResponse>(1, this))) {
        is HttpResult.Success -> {
            if (r0.data.result == 0) {
                isFetching = r0.data.isFollow
            }
        }

        else -> {
            handleResult(r0)
        }
    }
}
