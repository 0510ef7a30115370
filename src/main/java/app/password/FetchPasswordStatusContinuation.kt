/*
 * Sends request 2307 with the current uid and a phone number through PasswordViewModel's
 * repository, then reports the outcome back through that view model's LiveData.
 */
package app.password

import app.ui2.CommonUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import app.lazy2.OneShot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.error.handleResult

class FetchPasswordStatusContinuation(
    private val viewModel: PasswordViewModel,
    private val phoneNumber: String,
) {
    suspend fun run() {
        val requestParams = withContext(Dispatchers.IO) {
            viewModel.buildRequestMap(CommonUtils.getCurrentUid(), phoneNumber)
        }
        val result = viewModel.repository.awaitResult<Any?>(
            2307,
            requestParams,
        )

        // Loading is cleared before branching, so it ends on success and on failure alike; success
        // then fires a one-shot loadingEvent, and every other result goes to handleResult.
        viewModel.loading.value = false

        if (result is HttpResult.Success) {
            viewModel.loadingEvent.value = OneShot(true)
        } else {
            handleResult(result)
        }
    }
}
