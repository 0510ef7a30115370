/*
 * Requests user data through signInApi in two forms: a nullable value whose failures are
 * swallowed, or a one-item flow of the wrapped HttpResult. state is a mutable StateFlow of any
 * value, exposed read-only as readonlyState; nothing shown here writes it.
 */
package app.signin

import app.network.error.requestResult
import com.welvidor.ivp.core.api.model.NetworkSignInInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import logging.ProcessLogger

class SignInRepository(
    private val signInApi: ProcessLogger,
) {
    val state = MutableStateFlow<Any?>(null)
    val readonlyState = state.asStateFlow()

    suspend fun getSignInInfo(
        userId: Int,
    ): NetworkSignInInfo? {
        // Any thrown failure other than cancellation becomes null instead of reaching the caller.
        return runCatching {
            signInApi.sendUserRequest(userId).data
        }.onFailure { if (it is CancellationException) throw it }.getOrNull()
    }

    suspend fun getSignInFlow(
        userId: Int,
    ): Flow<HttpResult<*>> {
        // The request finishes here on the caller's dispatcher before the flow exists; flowOn only
        // moves the single emission onto IO.
        val result = requestResult {
            signInApi.sendUserRequest(userId)
        }
        return HttpResultEmitter(result).flowOn(Dispatchers.IO)
    }
}
