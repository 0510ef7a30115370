/*
 * Fetches the owned cars and, only on success, passes them to updateCars and then refreshCars.
 * Failures are ignored.
 */
package app.car

import com.welvidor.natives.ivp.chatroom.entity.OwnedCarResponse
import com.welvidor.natives.ivp.common.bean.HttpResult

internal suspend fun CarListViewModel.loadOwnedCars() {
    val result = badgeAndCarRepository.fetchOwnedCars()
    if (result is HttpResult.Success) {
        updateCars((result.data as OwnedCarResponse).ownCarInfo)
        refreshCars()
    }
}
