/*
 * Builds a user request map from userId and roomId and posts it as the body of getUserInfo with
 * fixed type 1005, returning the untyped response.
 */
package app.coroutine.util

import app.service.CarService
import util.AppUtils
import app.network.error.RetrofitFactory
import app.network3.NetworkHelper

class ImiRequestMapCoroutine(
    private val carService: CarService,
    private val userId: Int,
    private val roomId: Int
) {
    suspend operator fun invoke(): Any {
        val inputMapRequest = AppUtils.buildZUserRequest(userId, roomId)
        val apiInstance = RetrofitFactory.sharedHelper.openApi
        return apiInstance.getUserInfo(1005, NetworkHelper.buildRequestBody(inputMapRequest))
    }
}
