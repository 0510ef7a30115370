/*
 * Turns a login response into local state. A code of 200 logs out the old session, writes the new
 * uid and session to user row 1, fetches an IM token, saves the login and runs block. Any other
 * code clears the cached user and reports the code and message. Errors go to onError. When a
 * callback is null, the shared result handling is used instead.
 */
package login

import androidx.lifecycle.viewModelScope
import app.network.error.handleResult
import app.ui2.CommonUtils
import app.ui2.LogHolder
import util.orZero
import app.config.UserCache
import com.welvidor.ivp.core.api.model.NetIMToken
import com.welvidor.ivp.core.api.model.NetworkLogin
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.ivp.common.bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class LoginResultHandler(
    private val result: HttpResult<*>,
    private val viewModel: LoginViewModel,
    private val onSuccess: ((code: Int, message: String) -> Unit)?,
    private val onError: ((error: Exception) -> Unit)?,
    private val block: suspend (Any?) -> Unit,
) {

    /**
     * Declared as an extension on CoroutineScope so that async below starts the IM token fetch as
     * a child of the caller's scope.
     */
    suspend fun CoroutineScope.invoke() {
        when (result) {
            is HttpResult.Success<*> -> {
                val data = result.data as NetworkLogin
                if (data.code == 200) {
                    viewModel.logoutUseCase.logout(false, false, false)
                    // A missing uid becomes 0, and that 0 is stored on the user and sent with the
                    // IM token request.
                    val uid = data.uid ?: 0
                    val sessionId = data.sessionId

                    val userBox = CommonUtils.boxStore.boxFor(User::class.java)
                    // The row with id 1 (a new one on a first login) takes the new uid and
                    // session, which the IM token request below carries.
                    val user = userBox.get(1L) ?: User().apply { id = 1 }
                    if (user != null) {
                        user.uid = uid
                        user.sessionId = sessionId
                        userBox.put(user)
                        UserCache.currentUser = user
                    }

                    val deferredIMToken = async { viewModel.fetchImToken(uid) }
                    val imKey = when (val imTokenResult = deferredIMToken.await()) {
                        is HttpResult.Success<*> -> (imTokenResult.data as NetIMToken).imKey
                        else -> null
                    }
                    LogHolder.logger.logInfo()

                    // A failed IM token request does not stop the login; the login is saved with
                    // an empty IM key.
                    viewModel.saveLoginUser(data, imKey.orEmpty())
                    // block runs in a new coroutine on the view model's scope, so its lifetime
                    // follows the view model rather than the calling scope.
                    viewModel.viewModelScope.launch {
                        block(data)
                    }
                } else {
                    UserCache.clearCurrentUser()
                    viewModel.loggedInUserRepository.clear()
                    val message = data.message ?: ""
                    if (onSuccess == null) {
                        // The code, or 0 when it is null, is wrapped with the message as a failure
                        // for the shared handling.
                        HttpResult.Failure(data.code.orZero(), message).handleResult()
                    } else {
                        onSuccess.invoke(data.code.orZero(), message)
                    }
                }
            }
            is HttpResult.Error -> {
                if (onError == null) {
                    result.handleResult()
                } else {
                    onError.invoke(result.exception)
                }
            }
            else -> {
            }
        }
    }

}
