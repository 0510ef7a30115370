/*
 * Fetches badge and car data from NetManager.mobileService through three suspend calls, each
 * returning an HttpResult. Each call builds its body from a map with
 * NetManager.createStampedRequestBody and wraps the service call in dispatchResponse. The calls
 * share no state, so they can run in any order.
 */
package com.welvidor.natives.ivp.user

import com.welvidor.natives.ivp.chatroom.entity.BadgeAndCarResponse
import com.welvidor.natives.ivp.chatroom.entity.OwnedBadgeResponse
import com.welvidor.natives.ivp.chatroom.entity.OwnedCarResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import javax.inject.Inject

class BadgeAndCarDataSource @Inject constructor() {

    /**
     * 请求全部奖章与坐骑信息
     */
    suspend fun requestAllBadgeAndCar(
        badgeInfoVersion: String,
        carInfoVersion: String,
    ): HttpResult<BadgeAndCarResponse> {
        // Both version strings go into the body unchanged, each under its own key.
        val hashMap = hashMapOf<String, Any>(
            "badgeInfoVersion" to badgeInfoVersion,
            "carInfoVersion" to carInfoVersion,
        )
        // The service call is passed as a lambda, so it runs inside dispatchResponse, which turns
        // its outcome into the returned HttpResult.
        return dispatchResponse {
            NetManager.mobileService.allBadgeAndCar(
                body = NetManager.createStampedRequestBody(hashMap)
            )
        }
    }

    suspend fun requestOwnedBadgeList(): HttpResult<OwnedBadgeResponse> {
        // This call takes no arguments, so its body is built from an empty map.
        return dispatchResponse {
            NetManager.mobileService.ownedBadgeList(
                body = NetManager.createStampedRequestBody(hashMapOf<String, Any>())
            )
        }
    }

    suspend fun requestOwnedCarList(): HttpResult<OwnedCarResponse> {
        return dispatchResponse {
            // The endpoint is mineCarList, but its result is typed as OwnedCarResponse.
            NetManager.mobileService.mineCarList(
                body = NetManager.createStampedRequestBody(hashMapOf<String, Any>())
            )
        }
    }
}
