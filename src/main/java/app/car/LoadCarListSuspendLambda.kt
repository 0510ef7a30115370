/*
 * Fetches the badge-and-car catalogue and the owned cars in parallel, and acts only when both
 * succeed. In that case it saves the catalogue, passes the owned cars to updateCars, and rebuilds
 * rareCars from the catalogue before publishing. Both requests are async children of
 * coroutineScope, so the function returns only after both finish. getAllCar runs on the IO
 * dispatcher.
 */
package app.car

import com.welvidor.natives.ivp.chatroom.entity.BadgeAndCarResponse
import com.welvidor.natives.ivp.chatroom.entity.OwnedCarResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import com.welvidor.natives.ivp.user.decoration.toCar as toCarModel

internal suspend fun CarListViewModel.loadCarList() = coroutineScope {
    val badgeVersion = async {
        requestBadgeVersion()
    }
    val carResult = async {
        requestApiResult()
    }
    val badgeResult = badgeVersion.await()
    val result = carResult.await()

    // If either request fails, nothing changes and nothing is reported. For example, owned-car
    // success with badge failure leaves cars and rareCars untouched.
    if (badgeResult is HttpResult.Success && result is HttpResult.Success) {
        (badgeResult.data as BadgeAndCarResponse).apply {
            badgeAndCarRepository.saveBadgeAndCar(this)
        }
        val ownCarInfo = (result.data as OwnedCarResponse).ownCarInfo
        val carList = (badgeResult.data as BadgeAndCarResponse).carInfoList
        val badgeCarList = withContext(Dispatchers.IO) { badgeAndCarRepository.getAllCar(carList) }
        val ownCarSn = ownCarInfo.map { it.carSn }
        updateCars(ownCarInfo)
        // rareCars is cleared before it is refilled, so repeated loads do not pile up earlier
        // entries.
        rareCars.clear()
        rareCars.addAll(
            // only gainable cars not yet owned, with show type 0, 1, 2 or 5
            badgeCarList.filter {
                // For example, a car with canGain 1, showType 2 and a serial absent from ownCarSn
                // is kept, while showType 3 or canGain 0 drops it.
                it.canGain == 1 && !ownCarSn.contains(it.carSn) && (it.showType == 0 || it.showType == 1 || it.showType == 2 || it.showType == 5)
            }.map {
                Decoration(model = it.toCarModel(), owned = false)
            },
        )
        publishCarList()
    }
}
