/*
 * Fetches the horn catalogue and the current user's own horns from the network service. loadHorns
 * sends the last stored catalogue version, saves the version the server returns, replaces cached
 * rows through HornDao when the list is non-empty and maps the result to HornModel values.
 * loadMyHorns maps its reply to MyHornModel values and turns any failure into an empty list.
 */
package com.welvidor.natives.ivp.data

import android.content.SharedPreferences
import arrow.core.Either
import arrow.core.getOrElse
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.dao.HornDao
import com.welvidor.ivp.core.data.toEntity
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.natives.ivp.common.http.ArrowError
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchEither
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.natives.ivp.user.decoration.HornModel
import com.welvidor.natives.ivp.user.decoration.MyHornModel
import com.welvidor.natives.ivp.user.decoration.toHornModel
import com.welvidor.natives.ivp.user.decoration.toMyHornModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NetworkHornRepository @Inject constructor(
    private val hornDao: HornDao,
    @DefaultPrefs private val sharedPrefs: SharedPreferences,
) : HornRepository {

    /**
     * Read once when the repository is built, so both requests send the uid of whichever user was
     * current at that moment.
     */
    private val user: User = UserDao.getUser()

    override suspend fun loadHorns(): Either<ArrowError, List<HornModel>> {
        // The version is the one stored after the last successful load, or "0" when none is stored
        // yet.
        val params: HashMap<String, Any> = hashMapOf(
            "cmd" to 0,
            "version" to hornInfoVersion(),
            "userId" to user.uid,
        )

        return dispatchEither {
            NetManager.mobileService.hornListInfo(body = NetManager.createStampedRequestBody(params))
        }.onRight {
            // The version is saved before the list is checked, so a reply with an empty list still
            // advances the stored version.
            saveHornInfoVersion(it.version)
        }.onRight {
            // An empty list leaves the cached rows untouched.
            if (it.list.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    hornDao.updateAll(it.list.map { remote -> remote.toEntity() })
                }
            }
        }.map { result ->
            result.list.map { it.toHornModel() }
        }
    }

    override suspend fun loadMyHorns(): List<MyHornModel> {
        val params: HashMap<String, Any> = hashMapOf(
            "userId" to user.uid,
            "cmd" to 1,
        )

        return dispatchEither {
            NetManager.mobileService.myHornList(body = NetManager.createStampedRequestBody(params))
        }.map {
            it.list.map { horn ->
                horn.toMyHornModel()
            }
        }.getOrElse { emptyList() }
    }

    private suspend fun hornInfoVersion(): String {
        return withContext(Dispatchers.IO) {
            sharedPrefs.getString(HORN_VERSION_KEY, DEFAULT_VERSION) ?: DEFAULT_VERSION
        }
    }

    private suspend fun saveHornInfoVersion(version: String) {
        withContext(Dispatchers.IO) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            sharedPrefs.edit()
                .putString(HORN_VERSION_KEY, version)
                .apply()
        }
    }

    companion object {
        // shared preferences key of the cached horn list version
        const val HORN_VERSION_KEY = "horn_version"

        const val DEFAULT_VERSION = "0"
    }
}
