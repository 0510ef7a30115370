package app.chat4

import app.network.error.handleResult
import app.network.error.requestRaw
import com.welvidor.natives.ivp.common.bean.HttpResult

suspend fun PrivateChatViewModel.FocusQueryLambda() {
    when (val r0 = requestRaw(SuspendFetchTask(1, this, null))) {
        is HttpResult.Success -> {
            // Only a zero result updates isFetching; any other result leaves it unchanged.
            if (r0.data.result == 0) {
                isFetching = r0.data.isFollow
            }
        }

        else -> {
            handleResult(r0)
        }
    }
}
