/*
 * Requests the current user's photo list (request 9, cmd 4) and, on success, stores it in
 * mutablePhotos, which the view model maps to photos. Failures go to handleResult and leave
 * mutablePhotos unchanged.
 */
package app.photo

import app.ai.GreetingRequestAction
import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.ivp.core.api.model.NetworkPhotoList
import com.welvidor.natives.ivp.common.bean.HttpResult

/**
 * Coroutine: fetches the photo list.
 */
class FetchPhotoListCoroutine(
    private val viewModel: PhotoManagementViewModel,
) {
    suspend fun run() {
        val userId = viewModel.user.uid
        val params = HashMap<String, Any?>()
        params["userId"] = userId
        params["cmd"] = 4
        val result = requestResult(
            GreetingRequestAction(
                9, params, null
            )
        )
        if (result is HttpResult.Success) {
            // The cast throws if data is not a NetworkPhotoList.
            viewModel.mutablePhotos.value = (result.data as NetworkPhotoList).list
        } else {
            handleResult(result)
        }
    }
}
