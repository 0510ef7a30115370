/*
 * Refreshes the owned cars by fetching the badge-and-car catalogue and the parsed user info
 * together. When both succeed, it saves the catalogue and keeps only catalogue cars whose serial
 * appears in the user's car list. Otherwise it logs only an Error result from the user-info call.
 */
package app.car

import com.welvidor.ivp.core.api.model.NetworkUserInfo
import com.welvidor.natives.ivp.chatroom.entity.BadgeAndCarResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.ui2.LogHolder

internal suspend fun CarListViewModel.refreshCarList() = coroutineScope {
    val badgeVersion = async { requestBadgeVersionAgain() }
    val carInfoResult = async { requestCarInfoResult() }
    val badgeInfo = badgeVersion.await()
    val result = carInfoResult.await()

    if (badgeInfo is HttpResult.Success && result is HttpResult.Success) {
        (badgeInfo.data as BadgeAndCarResponse).apply {
            badgeAndCarRepository.saveBadgeAndCar(this)
        }
        val carList = (badgeInfo.data as BadgeAndCarResponse).carInfoList
        val badgeCarList = withContext(Dispatchers.IO) { badgeAndCarRepository.getAllCar(carList) }
        // User serials are converted with toInt so they compare with the catalogue's carSn. Cars
        // on only one side are dropped.
        val ownCarSn = (result.data as NetworkUserInfo).car.map { it.carSn.toInt() }
        val validCars = badgeCarList.filter {
            ownCarSn.contains(it.carSn)
        }
        updateCars(validCars)
        refreshCars()
    } else {
        // Badge failures and Failure results are not logged.
        if (result is HttpResult.Error) {
            LogHolder.logger.error(result.exception.toString())
        }
    }
}
