package login.flow

import app.config.UserCache
import app.coroutine.util.ResultLoader
import app.network.error.handleResult
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.ivp.login.util.PrivacyStatusManager
import com.welvidor.natives.ivp.common.bean.HttpResult

/**
 * Logs the user out on the server (request 2445), as the privacy settings do when the consent is
 * withdrawn. Only after the server accepts is the privacy consent withdrawn ([withdrawPrivacy]) and
 * the stored login cleared ([clearLogin]); a refusal goes to the app's error handling.
 */
class LogoutUseCase(
    private val privacyStatusManager: PrivacyStatusManager,
    private val resultLoader: ResultLoader,
    private val loggedInUserRepository: LoggedInUserRepository,
) {
    /** True when the server accepted the logout. */
    suspend fun execute(withdrawPrivacy: Boolean, clearLogin: Boolean): Boolean {
        val result: HttpResult<Any?> = resultLoader.awaitResult(2445, HashMap())
        if (result !is HttpResult.Success<*>) {
            result.handleResult()
            return false
        }
        if (withdrawPrivacy) privacyStatusManager.withdraw()
        if (clearLogin) loggedInUserRepository.clear()
        return true
    }

    /**
     * Ends the current session before another begins: with [remote] the server is told first (as
     * [execute]; a refusal stops here). The cached user is then blanked, keeping its row for the
     * next login to fill, and [withdrawPrivacy] and [clearLogin] act as in [execute].
     */
    suspend fun logout(remote: Boolean, withdrawPrivacy: Boolean, clearLogin: Boolean): Boolean {
        if (remote && !execute(false, false)) return false
        UserCache.clearCurrentUser()
        if (withdrawPrivacy) privacyStatusManager.withdraw()
        if (clearLogin) loggedInUserRepository.clear()
        return true
    }
}
