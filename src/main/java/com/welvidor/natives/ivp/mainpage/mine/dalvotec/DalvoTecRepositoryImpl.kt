/*
 * Keeps two in-memory lists of room backgrounds: the full catalogue and the ones the user owns.
 * Once a list is loaded, later calls return it from its state flow until clear() resets both
 * lists. The full list is requested with a locally stored version string and comes either from the
 * database or from the server response. The owned list is built by merging server ownership data
 * into the cached full list, so loadRoomBgs() should succeed first. setDalvoTec() toggles a
 * background on the server and mirrors the change in the cached owned list.
 */
package com.welvidor.natives.ivp.mainpage.mine.dalvotec

import android.content.SharedPreferences
import androidx.core.content.edit
import arrow.core.Either
import arrow.core.right
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.data.dao.DalvoTecDao
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.ArrowError
import com.welvidor.natives.ivp.common.http.dispatchEither
import com.welvidor.natives.ivp.common.http.toRequestBody
import com.welvidor.natives.ivp.common.http.networkapi.MobileService
import com.welvidor.natives.ivp.data.DalvoTecRepository
import com.welvidor.natives.ivp.user.decoration.DalvoTecModel
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

@Singleton
class DalvoTecRepositoryImpl @Inject constructor(
    private val service: MobileService,
    private val dao: DalvoTecDao,
    @DefaultPrefs private val prefs: SharedPreferences,
) : DalvoTecRepository {

    /**
     * Null means not loaded yet; any non-null list, even an empty one, counts as cached and skips
     * the network call.
     */
    private val allBgState = MutableStateFlow<List<DalvoTecModel>?>(null)
    val allBgFlow: SharedFlow<List<DalvoTecModel>?> = allBgState.asSharedFlow()
    private val myBgState = MutableStateFlow<List<DalvoTecModel>?>(null)
    val myBgFlow: SharedFlow<List<DalvoTecModel>?> = myBgState.asSharedFlow()

    override suspend fun loadOwnedRoomBgs(): Either<ArrowError, List<DalvoTecModel>> {
        myBgState.value?.let {
            Timber.i("use cached my bg list")
            return it.right()
        }
        // The cmd value picks the operation: 1 requests the owned list, 0 the full list, and 2
        // toggles a background.
        return ImiRequestMap().apply {
            addUserId1()
            put("cmd", 1)
        }.let {
            dispatchEither { service.myDalvoTecList(body = it.toRequestBody()) }
        }.map { resp ->
            resp.list.mapNotNull { bg ->
                allBgState.value
                    ?.find { it.id == bg.bgSn }
                    ?.let {
                        // Owned backgrounds are matched against the cached full list by bgSn, and
                        // entries without a match are dropped. If loadRoomBgs() has not loaded yet,
                        // the result is empty and is still cached until clear().
                        it.copy(validDays = bg.expiryDays, inUse = bg.status == 1)
                    }
            }
        }.onRight { list ->
            myBgState.update { list }
        }
    }

    override suspend fun loadRoomBgs(): Either<ArrowError, List<DalvoTecModel>> {
        allBgState.value?.let {
            Timber.i("use cached all bg list")
            return it.right()
        }
        // When no version has been stored yet, DEFAULT_VERSION "0" is sent.
        val localVersion = getLocalVersion()
        val request = ImiRequestMap().apply {
            addUserId1()
            put("cmd", 0)
            put("version", localVersion)
        }

        return dispatchEither { service.dalvoTecList(body = request.toRequestBody()) }
            .map { resp ->
                // Same version as stored locally: the database already holds the current list
                if (resp.version == localVersion) {
                    Timber.i("use local all bg list")
                    withContext(Dispatchers.IO) {
                        dao.getAll().map { it.localToDalvoTecModel() }
                    }
                } else {
                    Timber.i("use remote all bg list")
                    // The new version is stored before the database write, so the next cold load
                    // compares against it.
                    saveVersion(resp.version)
                    withContext(Dispatchers.IO) {
                        dao.upsertAll(resp.list.map { it.toLocalDalvoTec() })
                    }
                    // This branch returns the list mapped straight from the response instead of
                    // reading it back from the database.
                    resp.list.map { it.toDalvoTecModel() }
                }
            }
            .onRight { list ->
                allBgState.update { list }
            }
    }

    /**
     * Only the in-memory caches are reset; the database rows and the stored version stay, so the
     * next load can still reuse the local list.
     */
    override fun clear() {
        Timber.i("clear bg cache")
        allBgState.value = null
        myBgState.value = null
    }

    override suspend fun setDalvoTec(bgSn: Int): Either<ArrowError, SimpleResult> {
        return ImiRequestMap().apply {
            addUserId1()
            put("cmd", 2)
            put("bgSn", bgSn)
        }.let { request ->
            dispatchEither { service.toggleDalvoTec(body = request.toRequestBody()) }
        }.onRight {
            // A result of 0 is the only case that changes the cache; any other result leaves it
            // untouched, although the Either is still Right.
            if (it.result == 0) {
                myBgState.update {
                    it?.map {
                        when {
                            // For example, with A in use and B not, toggling B gives A false and B
                            // true; toggling A afterwards gives A false and B false. At most one
                            // entry stays in use.
                            it.id == bgSn -> it.copy(inUse = !it.inUse)
                            it.inUse -> it.copy(inUse = false)
                            else -> it
                        }
                    }
                }
            }
        }
    }

    /**
     * The elvis operator covers the nullable return type of getString.
     */
    private fun getLocalVersion() = prefs.getString(VERSION_KEY, DEFAULT_VERSION) ?: DEFAULT_VERSION

    private fun saveVersion(version: String) {
        // The edit extension without commit = true applies the change asynchronously.
        prefs.edit {
            putString(VERSION_KEY, version)
        }
    }

    companion object {

        private const val VERSION_KEY = "room_bg_v"
        private const val DEFAULT_VERSION = "0"
    }
}
