/*
 * Sends request 2480 through the view model's repository with the current user's uid, cmd 2 and
 * the photo id. On success it runs onSuccess. Any other result goes to handleResult, and no
 * callback runs.
 */
package app.photo

import app.ui.DispatchingAction
import app.network.error.handleResult
import com.welvidor.natives.ivp.common.bean.HttpResult

/**
 * Coroutine: deletes a photo by ID via network call.
 */
class DeletePhotoCoroutine(
    private val viewModel: PhotoManagementViewModel,
    private val photoId: Int,
    private val onSuccess: DispatchingAction,
) {
    suspend fun run() {
        val userId = viewModel.user.uid
        val params = HashMap<String, Any?>()
        params["userId"] = userId
        params["cmd"] = 2
        params["id"] = photoId
        val result = viewModel.repository.awaitResult<Any?>(
            2480, params,
        )
        if (result is HttpResult.Success) {
            onSuccess.invoke()
        } else {
            handleResult(result)
        }
    }
}
