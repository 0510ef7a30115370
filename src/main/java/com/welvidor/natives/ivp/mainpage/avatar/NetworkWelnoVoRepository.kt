/*
 * Fetches avatar lists from the network service and keeps the full catalogue cached locally.
 * getAvatarList sends the version stored in SharedPreferences, saves the version the server
 * returns, and writes a non-empty list to WelnoVoDao, which avatarsFromDb reads back.
 * getMyAvatarList asks for the user's own avatars with cmd 1 and does not cache them. Both
 * requests carry the uid of the user read when the repository is built.
 */
package com.welvidor.natives.ivp.mainpage.avatar

import android.content.SharedPreferences
import arrow.core.Either
import com.welvidor.ivp.core.api.model.NetworkWelnoVo
import com.welvidor.ivp.core.api.model.NetworkMyWelnoVo
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.toEntity
import com.welvidor.ivp.core.data.WelnoVo
import com.welvidor.ivp.core.data.dao.WelnoVoDao
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.natives.ivp.common.http.ArrowError
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchEither
import com.welvidor.natives.ivp.user.UserDao
import com.welvidor.natives.ivp.user.decoration.WelnoVoModel
import com.welvidor.natives.ivp.user.decoration.MyWelnoVoModel
import com.welvidor.natives.ivp.user.decoration.toWelnoVo
import com.welvidor.natives.ivp.user.decoration.toMyWelnoVoModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NetworkWelnoVoRepository @Inject constructor(
    @DefaultPrefs private val sp: SharedPreferences,
    private val avatarDao: WelnoVoDao,
) : WelnoVoRepository {

    /**
     * Read once at construction, so every later request sends this same uid.
     */
    private val user: User = UserDao.getUser()

    override suspend fun getMyAvatarList(): List<MyWelnoVoModel> {
        val map = hashMapOf<String, Any>(
            "userId" to user.uid,
            "cmd" to 1,
        )
        val either = dispatchEither<NetworkMyWelnoVo> {
            with(NetManager) {
                mobileService.myAvatarList(body = createStampedRequestBody(map))
            }
        }
        // A failed request becomes an empty list, so callers cannot tell an error from having no
        // avatars.
        return when (either) {
            is Either.Left -> emptyList()
            is Either.Right -> either.value.list.map { it.toMyWelnoVoModel() }
        }
    }

    override suspend fun getAvatarList(): Either<ArrowError, List<WelnoVoModel>> {
        val map = hashMapOf<String, Any>(
            "userId" to user.uid,
            "cmd" to 0,
            "version" to avatarInfoVersion(),
        )
        // On success the stored version is replaced by the server's, even when the list is empty;
        // a Left is returned as is, leaving version and cache untouched.
        return when (
            val result = dispatchEither<NetworkWelnoVo> {
                with(NetManager) {
                    mobileService.avatarListInfo(body = createStampedRequestBody(map))
                }
            }
        ) {
            is Either.Right -> {
                saveAvatarInfoVersion(result.value.version)
                val avatars = result.value.list.map { it.toEntity() }
                // An empty reply keeps the cached rows, so avatarsFromDb still returns the
                // previous list.
                if (result.value.list.isNotEmpty()) {
                    withContext(Dispatchers.IO) { // 将列表缓存住
                        avatarDao.updateAll(avatars)
                    }
                }
                // The returned models are built from the same entities that were written to the
                // database.
                Either.Right(avatars.map { it.toWelnoVo() })
            }
            is Either.Left -> result
        }
    }

    private suspend fun avatarInfoVersion(): String {
        return withContext(Dispatchers.IO) {
            // The elvis also covers a null from getString, so a user with no stored version sends
            // "0".
            sp.getString(AVATAR_VERSION_KEY, DEFAULT_VERSION) ?: DEFAULT_VERSION
        }
    }

    suspend fun avatarsFromDb(): List<WelnoVo> {
        return withContext(Dispatchers.IO) {
            avatarDao.getAll()
        }
    }

    private suspend fun saveAvatarInfoVersion(version: String) {
        withContext(Dispatchers.IO) {
            // apply commits to memory at once and to disk in the background, so the next
            // avatarInfoVersion call already sees the new value.
            sp.edit().putString(AVATAR_VERSION_KEY, version).apply()
        }
    }

    companion object {
        private const val AVATAR_VERSION_KEY = "avatar_version"
        private const val DEFAULT_VERSION = "0"
    }
}
