/*
 * Fetches IM credentials through ImApi and stores them on the device. requestRongToken saves the
 * Rong token to loggedInUserRepository, and saves the pay type and a no-rank flag to preferences.
 * refreshImKey asks UidRequester for the logged-in user's key, writes it to the cached ObjectBox
 * user and to the datastore, and quietly stops on any failure.
 */
package im.auth

import android.content.SharedPreferences
import androidx.core.content.edit
import api.ImApi
import app.config.UserCache
import app.callback.CallbackHub
import com.welvidor.ivp.core.api.model.IMTokenResponse
import com.welvidor.ivp.core.api.model.NetIMToken
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.bean.HttpResult
import io.objectbox.kotlin.boxFor
import app.network.error.requestResult
import com.welvidor.ivp.core.util.ObjectBox as BoxStoreHolder
import app.ui2.LogHolder
import app.ui2.SharedPrefs

class ImTokenRepository(
    private val uidRequester: UidRequester,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val sp: SharedPreferences,
) {
    /**
     * Fetches the Rong token and stores it together with the IM pay and no-rank flags.
     * A non-zero result code is reported as a failure.
     */
    suspend fun requestRongToken(): HttpResult<String> =
        when (val result: HttpResult<IMTokenResponse> = requestResult { ImApi.service.getImToken() }) {
            is HttpResult.Failure, is HttpResult.Error -> result
            is HttpResult.Success -> {
                val resp = result.data
                // For example, result 3 becomes Failure(3, ...), and nothing is stored.
                if (resp.result != 0) {
                    HttpResult.Failure(resp.result, "IM capacity full or error")
                } else {
                    val rongToken = resp.rongToken
                    loggedInUserRepository.updateRongToken(rongToken)
                    sp.edit { putInt("im_pay", resp.payType) }
                    // noRecord 1 stores true; any other value stores false.
                    SharedPrefs.getInstance("").put(
                        "im_no_rank",
                        resp.noRecord == 1,
                    )
                    HttpResult.Success(rongToken)
                }
            }
        }

    /**
     * Re-fetches the IM key and persists it into ObjectBox and the datastore.
     */
    suspend fun refreshImKey() {
        LogHolder.log("RongIM")
        CallbackHub.logInfo()
        // A null uid makes UidRequester use the logged-in uid; a non-positive uid returns Error,
        // and this method ends without changes.
        when (val result: HttpResult<NetIMToken> = uidRequester.requestUserInfo(null)) {
            is HttpResult.Failure, is HttpResult.Error -> Unit
            is HttpResult.Success -> {
                // A missing imKey becomes an empty string, which is still written below.
                val imKey = result.data.imKey.orEmpty()
                val box = BoxStoreHolder.boxStore.boxFor<User>()
                // Only the user with id 1 is updated; if it is absent, the box and UserCache stay
                // as they are, but the datastore still gets the key.
                box.get(1L)?.let { cached ->
                    cached.imToken = imKey
                    box.put(cached)
                    UserCache.currentUser = cached
                }
                loggedInUserRepository.updateImToken(imKey)
            }
        }
    }
}
