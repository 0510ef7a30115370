package com.welvidor.natives.ivp.user

import android.content.SharedPreferences
import com.welvidor.ivp.core.data.Car1
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.ivp.core.data.dao.Car1Dao
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.chatroom.entity.BadgeAndCarResponse
import com.welvidor.natives.ivp.chatroom.entity.OwnedBadgeResponse
import com.welvidor.natives.ivp.chatroom.entity.OwnedCarResponse
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.FileUtil
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Repository for badge and car data.
 *
 * Caches badge and car data locally, keyed by version numbers stored in preferences.
 */
@Singleton
class BadgeAndCarRepository @Inject constructor(
    appScope: CoroutineScope,
    private val badgeAndCarDataSource: BadgeAndCarDataSource,
    private val badgeDao: BadgeDao,
    private val car1Dao: Car1Dao,
    @DefaultPrefs private val sp: SharedPreferences,
) {

    /**
     * Both fields start with the values read at construction. saveBadgeAndCar writes new versions to
     * preferences and updates these fields.
     */
    @Volatile
    private var badgeVersion: String
    @Volatile
    private var carVersion: String

    init {
        Timber.i("init")
        // getString returns a nullable String in Kotlin, so the elvis keeps the field non-null.
        badgeVersion = sp.getString(BADGE_VERSION_KEY, DEFAULT_VERSION) ?: DEFAULT_VERSION
        carVersion = sp.getString(CAR_VERSION_KEY, DEFAULT_VERSION) ?: DEFAULT_VERSION
        appScope.launch {
            preloadDataAndCarSvga()
        }
    }

    /**
     * Request badge and car data from network with the local version numbers; caller handles persistence.
     */
    suspend fun fetchBadgeAndCar(): HttpResult<BadgeAndCarResponse> =
        badgeAndCarDataSource.requestAllBadgeAndCar(badgeVersion, carVersion)

    /**
     * Get all cars — prefer the given list, fall back to local database when it is empty.
     */
    suspend fun getAllCar(list: List<Car1>): List<Car1> =
        withContext(Dispatchers.IO) {
            list.ifEmpty {
                car1Dao.getAll()
            }
        }

    /**
     * 获取我拥有的所有勋章
     */
    suspend fun fetchOwnedBadges(): HttpResult<OwnedBadgeResponse> =
        badgeAndCarDataSource.requestOwnedBadgeList()

    /**
     * 获取我拥有的所有座驾
     */
    suspend fun fetchOwnedCars(): HttpResult<OwnedCarResponse> =
        badgeAndCarDataSource.requestOwnedCarList()

    /**
     * Preload badge and car data from network and persist to local DB.
     */
    private suspend fun preloadDataAndCarSvga() {
        val result = fetchBadgeAndCar()
        // On failure nothing is saved and the stored versions stay unchanged, so the next launch
        // retries with the same versions.
        if (result is HttpResult.Success<BadgeAndCarResponse>) {
            saveBadgeAndCar(result.data)
        }
    }

    /**
     * Query car entity by ID.
     */
    suspend fun queryCarById(carId: Int): Car1? =
        withContext(Dispatchers.IO) {
            car1Dao.findByCarId(carId)
        }

    /**
     * Persist badge and car data; also store the new version numbers in preferences.
     *
     * When version differs: store data into local database (and clear car files for cars).
     * When same version: skip (local data is current).
     */
    suspend fun saveBadgeAndCar(
        response: BadgeAndCarResponse
    ) {
        val badgeInfoVersion = response.badgeInfoVersion
        val carInfoVersion = response.carInfoVersion

        withContext(Dispatchers.IO) {
            // Badge data
            if (badgeInfoVersion != badgeVersion) {
                response.badgeInfoList.let {
                    // An empty list skips the insert, but the new version is still recorded below.
                    if (it.isNotEmpty()) {
                        badgeDao.insertAll(it)
                    }
                }
                // Written after the insert, so a failed insert never records the new version.
                // apply() persists asynchronously.
                sp.edit().putString(BADGE_VERSION_KEY, badgeInfoVersion).apply()
                badgeVersion = badgeInfoVersion ?: DEFAULT_VERSION
            }

            // Car data
            if (carInfoVersion != carVersion) {
                withContext(Dispatchers.IO) {
                    // Cached car animation files are removed before new car info is stored, so
                    // files from the previous version are not reused.
                    FileUtil.deleteDir(CommonData.mp4CarDir)
                    FileUtil.deleteDir(CommonData.svgaCarDir)
                }
                response.carInfoList.let {
                    if (it.isNotEmpty()) {
                        car1Dao.insertAll(it)
                    }
                }
                sp.edit().putString(CAR_VERSION_KEY, carInfoVersion).apply()
                carVersion = carInfoVersion ?: DEFAULT_VERSION
            }
        }
    }

    companion object {
        /**
         * A fresh install sends "0", so any other server version triggers a full save.
         */
        const val DEFAULT_VERSION = "0"

        const val BADGE_VERSION_KEY = "badge_version"
        const val CAR_VERSION_KEY = "car_version"
    }
}
