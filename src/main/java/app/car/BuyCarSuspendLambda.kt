package app.car

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.user.decoration.CarModel
import app.network.error.handleResult

/**
 * Buys the car with [carSn].
 * On success the car is moved from the premium list to the owned list and the lists are published again.
 */
internal suspend fun CarListViewModel.buyCar(carSn: Int) {
    when (val carResult = purchaseRepository.requestCarInfo(user.uid, carSn)) {
        is HttpResult.Success -> {
            badgeData.k("购买成功")
            // The purchased car is matched by id against carSn; if none matches, no list changes
            // and nothing is republished.
            val index = premiumCars.indexOfFirst { (it.car as CarModel).id == carSn }
            if (index != -1) {
                cars.add(premiumCars[index].copy())
                premiumCars.removeAt(index)
                publishCarList()
            }
        }
        is HttpResult.Failure -> {
            badgeData.k(carResult.message)
        }
        else -> {
            // Results that are neither Success nor Failure go to the shared result handler.
            carResult.handleResult()
        }
    }
}
