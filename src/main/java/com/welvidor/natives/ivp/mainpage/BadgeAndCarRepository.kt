/*
 * Keeps the badge and car catalogs in step with the server and caches them on the device. On
 * construction it starts a fetch on the injected scope, sending the last stored badge and car
 * version strings. A successful reply is written through the DAOs and SharedPreferences, and car
 * zip animations missing on disk are queued for download. The two version fields are read from
 * SharedPreferences once, at construction, and only saveBadgeAndCar changes them afterwards, so
 * each later fetch sends the newest saved versions.
 */
package com.welvidor.natives.ivp.mainpage

import android.content.SharedPreferences
import com.welvidor.ivp.core.data.Car1
import com.welvidor.ivp.core.data.dao.BadgeDao
import com.welvidor.ivp.core.data.dao.Car1Dao
import com.welvidor.natives.ivp.chatroom.entity.BadgeAndCarResponse
import com.welvidor.natives.ivp.chatroom.entity.OwnedBadgeResponse
import com.welvidor.natives.ivp.chatroom.entity.OwnedCarResponse
import com.welvidor.natives.ivp.common.bean.FileDownloadInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import app.live.animation.FileDownloader
import app.config.UserCache
import com.welvidor.natives.ivp.common.util.FileUtil as FileUtils
import app.ui2.AppLog as InfoLogger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Singleton
class BadgeAndCarRepository @Inject constructor(
    appScope: CoroutineScope,
    private val badgeAndCarDataSource: BadgeAndCarDataSource,
    private val badgeDao: BadgeDao,
    private val car1Dao: Car1Dao,
    private val sp: SharedPreferences,
) {
    companion object {
        /**
         * Used when no version is stored yet, or when the server sends a null version.
         */
        const val DEFAULT_VERSION = "0"
        const val BADGE_VERSION_KEY = "badge_version"
        const val CAR_VERSION_KEY = "car_version"
    }

    private val giftDownloadUtil by lazy { FileDownloader {} }

    // 勋章版本
    @Volatile
    private var badgeVersion: String =
        sp.getString(BADGE_VERSION_KEY, DEFAULT_VERSION) ?: DEFAULT_VERSION

    // 座驾版本
    @Volatile
    private var carVersion: String =
        sp.getString(CAR_VERSION_KEY, DEFAULT_VERSION) ?: DEFAULT_VERSION

    init {
        InfoLogger.i("init")

        // The version fields are declared above this block, so they already hold the stored values
        // when the launched fetch reads them; the constructor returns without waiting for the
        // network.
        appScope.launch {
            preloadDataAndCarSvga()
        }
    }

    private fun createDownloadInfo(localZipPath: String, zipUrl: String): FileDownloadInfo {
        return FileDownloadInfo().apply {
            path = localZipPath
            url = zipUrl
            type = 1
            state = 0
        }
    }

    suspend fun fetchBadgeAndCar() = badgeAndCarDataSource.requestAllBadgeAndCar(
        badgeVersion = badgeVersion,
        carVersion = carVersion,
    )

    private suspend fun preloadDataAndCarSvga() {
        // Any non-Success result is dropped here: nothing is saved, no download starts, and no
        // retry is made.
        when (val result = fetchBadgeAndCar()) {
            is HttpResult.Success -> {
                saveBadgeAndCar(result.data)

                // Only cars whose remote file ends in ".zip" are preloaded; other entries are
                // saved to the table but not downloaded.
                val carInfoList = result.data.carInfoList.filter { car ->
                    car.carFilePath.endsWith(".zip")
                }
                InfoLogger.i("preload svga ${carInfoList.size} cars")
                carInfoList.forEach { car ->
                    val carName = getCarZipName(car.carSn)
                    // Presence of the local zip decides the download, so carSn 12 is queued only
                    // while the "12.zip" file under the car SVGA directory is absent.
                    if (!FileUtils.isFileExist(carName)) {
                        InfoLogger.i("preload svga car: ${car.carFilePath}")
                        giftDownloadUtil.downloads.add(createDownloadInfo(carName, car.carFilePath))
                    }
                }
                // Runs after every missing car has been added to the shared queue.
                giftDownloadUtil.startDownloads()
            }

            else -> {}
        }
    }

    suspend fun saveBadgeAndCar(data: BadgeAndCarResponse) {
        val newBadgeVersion = data.badgeInfoVersion
        val newCarVersion = data.carInfoVersion

        // Room inserts and preference writes run off the caller's thread.
        withContext(Dispatchers.IO) {
            // Compared with the last stored version. An empty list leaves the table as it is
            // but still stores the new version.
            if (newBadgeVersion != badgeVersion) {
                data.badgeInfoList.let {
                    if (it.isNotEmpty()) {
                        badgeDao.insertAll(it)
                    }
                }
                sp.edit().putString(BADGE_VERSION_KEY, newBadgeVersion).apply()
                // A null server version becomes "0" in memory, and putString with null removes the
                // key, so a restart also reads "0".
                badgeVersion = newBadgeVersion ?: DEFAULT_VERSION
            }

            if (newCarVersion != carVersion) {
                data.carInfoList.let {
                    if (it.isNotEmpty()) {
                        car1Dao.insertAll(it)
                    }
                }
                sp.edit().putString(CAR_VERSION_KEY, newCarVersion).apply()
                carVersion = newCarVersion ?: DEFAULT_VERSION
            }
        }
    }

    /**
     * A non-empty server list wins; an empty one falls back to the cars stored by saveBadgeAndCar.
     */
    suspend fun getAllCar(remoteCars: List<Car1>) = withContext(Dispatchers.IO) {
        if (remoteCars.isEmpty()) {
            car1Dao.getAll()
        } else {
            remoteCars
        }
    }

    suspend fun getOwnedBadgeList(): HttpResult<OwnedBadgeResponse> = badgeAndCarDataSource.requestOwnedBadgeList()

    suspend fun getOwnedCarList(): HttpResult<OwnedCarResponse> = badgeAndCarDataSource.requestOwnedCarList()

    /**
     * For example, carSn 12 gives the car SVGA directory + "12.zip".
     */
    private fun getCarZipName(carSn: Int): String {
        return UserCache.svgaCarPath + carSn + ".zip"
    }
}
