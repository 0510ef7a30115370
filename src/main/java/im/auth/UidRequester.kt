/*
 * Resolves a uid, falling back to the logged-in user's, and requests that user's IM key from
 * ImApi. It rejects non-positive uids before making any request.
 */
package im.auth

import api.ImApi
import com.welvidor.ivp.core.api.model.NetIMToken
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.bean.HttpResult
import app.network.error.requestResult

class UidRequester(
    private val loggedInUserRepository: LoggedInUserRepository,
) {
    companion object {
        private const val INVALID_UID = 0
    }

    /** Uses the logged-in user's uid when [uid] is null. */
    suspend fun requestUserInfo(uid: Int?): HttpResult<NetIMToken> {
        val userId = uid ?: loggedInUserRepository.userPreferencesState.value.uid
        // For example, an explicit 0, or a stored uid of 0 when none is given, returns Error
        // without a network call.
        if (userId <= INVALID_UID) {
            return HttpResult.Error(IllegalArgumentException("invalid uid"))
        }
        val map = hashMapOf<String, Any>("uid" to userId)
        return requestResult { ImApi.service.getImKey(map) }
    }
}
