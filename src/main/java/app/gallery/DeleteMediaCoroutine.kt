/*
 * Adds a delete request to GalleryViewModel, run in its scope; success runs only for a successful
 * result, and any other result goes to handleResult.
 */
package app.gallery

import androidx.lifecycle.viewModelScope
import app.network.error.handleResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import kotlinx.coroutines.launch

fun GalleryViewModel.deleteMedia(id: Int, success: () -> Unit) {
    viewModelScope.launch {
        val result = repository.awaitResult<Any?>(
            2482,
            hashMapOf<String, Any?>(
                "userId" to user.uid,
                "cmd" to 2,
                "id" to id
            )
        )
        if (result is HttpResult.Success) {
            // The fragment removes the deleted tile from its grid here.
            success()
        } else {
            result.handleResult()
        }
    }
}
