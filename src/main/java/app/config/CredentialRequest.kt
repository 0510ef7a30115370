/*
 * Sends a command-10 request for the cached current user. A successful result is cast to
 * Credential and passed to onSuccess. Any other result goes through handleResult and then the
 * optional onFailure.
 */
package app.config

import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.natives.ivp.common.bean.HttpResult

import kotlinx.coroutines.CoroutineScope

import app.ai.GreetingRequestAction
import app.network.error.handleResult
import app.network.error.requestResult

class CredentialRequest(
    private val repository: NetworkRepository,
    private val onSuccess: (Credential) -> Unit,
    private val onFailure: (() -> Unit)?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // This throws if no user is cached, so call it only after login.
        val user = UserCache.currentUser!!
        val params = hashMapOf<String, Any?>("userId" to user.uid, "cmd" to 10)
        when (val result = requestResult(GreetingRequestAction(1, params, null))) {
            is HttpResult.Success -> onSuccess(result.data as Credential)
            else -> {
                result.handleResult()
                onFailure?.invoke()
            }
        }
    }
}
