/*
 * Requests teenager-mode content once and, on success, stores the response in the view model's
 * mutableLoading, which its content LiveData exposes; any other result goes to handleResult
 * instead.
 */
package teenager

import app.api.ApiCallCoroutine
import com.welvidor.ivp.core.api.model.TeenagerModeContentResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import app.network.error.handleResult
import app.network.error.requestResult

class FetchTeenagerContentAction(
    private val viewModel: TeenagerModeContentViewModel,
) {
    suspend fun run() {
        val result = requestResult(ApiCallCoroutine(1, 20, null))
        if (result is HttpResult.Success) {
            val data = result.data as TeenagerModeContentResponse
            viewModel.mutableLoading.value = data
        } else {
            handleResult(result)
        }
    }
}
