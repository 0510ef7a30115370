package app.car

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.user.decoration.CarModel
import com.welvidor.natives.ivp.mainpage.decoration.DecorationUIModel.Decoration
import app.network.error.handleResult

/**
 * Buys the car with [carSn].
 * On success the car is moved from the premium list to the owned list and the lists are published again.
 */
internal suspend fun CarListViewModel.buyCar(carSn: Int) {
    when (val carResult = purchaseRepository.buyCar(user.uid, carSn)) {
        is HttpResult.Success<*> -> {
            badgeData.value = "购买成功"
            // The purchased car is matched by id against carSn; if none matches, no list changes
            // and nothing is republished.
            val index = rareCars.indexOfFirst { ((it as Decoration<*>).model as CarModel).id == carSn }
            if (index != -1) {
                cars.add((rareCars[index] as Decoration<*>).copy(owned = true))
                rareCars.removeAt(index)
                publishCarList()
            }
        }
        is HttpResult.Failure -> {
            badgeData.value = carResult.message
        }
        else -> {
            // Results that are neither Success nor Failure go to the shared result handler.
            carResult.handleResult()
        }
    }
}
