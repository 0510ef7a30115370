/*
 * Loads a user's profile and their first page of posts in parallel and merges the post count into
 * the profile. It publishes the profile with the host flag, starts a follow-state refresh and
 * clears the loading flag.
 */
package profile

import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.toModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.protocol.Mobile

class LoadProfileCoroutine(
    private val viewModel: ProfileFragmentViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        val networkProfileResult = scope.async {
            val map = Mobile.zUserRequest(viewModel.loggedInUserPrefs().uid, viewModel.userId)
            requestResult {
                NetManager.mobileService.profile(body = NetManager.createStampedRequestBody(map))
            }
        }
        val networkPostListResult = scope.async {
            viewModel.postRepository.requestPostList(viewModel.loggedInUserPrefs().uid, viewModel.userId, 0L)
        }
        // Both requests are already running in scope, so awaiting the profile first does not delay
        // the post request.
        val networkProfileResult2 = networkProfileResult.await()
        val result2 = networkPostListResult.await()
        when (networkProfileResult2) {
            is HttpResult.Success -> {
                var profile = networkProfileResult2.data.toModel()

                // postCount becomes the size of the returned list, so 12 posts give 12. A failed
                // post request keeps the count from toModel.
                if (result2 is HttpResult.Success) {
                    val size = result2.data.list.size
                    profile = profile.copy(postCount = size)
                }

                viewModel.hostFlag.value = profile.isHost
                viewModel._profileInfo.value = profile
                // The refresh is launched rather than called, so run returns without waiting for
                // the relation request.
                viewModel.viewModelScope.launch {
                    LoadRelationCoroutine(viewModel).run()
                }
            }
            else -> networkProfileResult2.handleResult()
        }
        // This runs on success and failure alike.
        viewModel.loading = false
    }
}
