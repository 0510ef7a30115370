/*
 * Refetches only the profile for viewModel.userId, without the post-list request, host flag or
 * loading flag that LoadProfileCoroutine handles. It then publishes the profile and starts a
 * follow-state refresh.
 */
package profile

import androidx.lifecycle.viewModelScope
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.toModel
import kotlinx.coroutines.launch
import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.protocol.Mobile

class LoadProfileInfoCoroutine(
    private val viewModel: ProfileFragmentViewModel
) {
    suspend fun run() {
        val map = Mobile.zUserRequest(viewModel.loggedInUserPrefs().uid, viewModel.userId)
        when (val result = requestResult {
            NetManager.mobileService.profile(body = NetManager.createStampedRequestBody(map))
        }) {
            is HttpResult.Success -> {
                val profile = result.data.toModel()
                viewModel._profileInfo.value = profile
                // The relation refresh is launched in viewModelScope, so it runs apart from this
                // call and is not awaited.
                viewModel.viewModelScope.launch {
                    LoadRelationCoroutine(viewModel).run()
                }
            }
            else -> result.handleResult()
        }
    }
}
