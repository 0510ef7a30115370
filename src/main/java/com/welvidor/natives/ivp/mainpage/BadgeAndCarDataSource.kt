/*
 * Fetches badge and car data from the mobile service. Each suspend method builds a request map,
 * wraps it with toWrappedBody, and passes the endpoint call to dispatchResponse, which returns its
 * HttpResult. No state is held, so calls need no order.
 */
package com.welvidor.natives.ivp.mainpage

import com.welvidor.natives.ivp.chatroom.entity.BadgeAndCarResponse
import com.welvidor.natives.ivp.chatroom.entity.OwnedBadgeResponse
import com.welvidor.natives.ivp.chatroom.entity.OwnedCarResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.dispatchResponse
import network.ApiClient.mobileService
import network.ApiClient.toWrappedBody
import javax.inject.Inject

class BadgeAndCarDataSource @Inject constructor() {
    suspend fun requestAllBadgeAndCar(badgeVersion: String, carVersion: String): HttpResult<BadgeAndCarResponse> {
        // The caller's two version strings go into the body unchanged.
        val map: HashMap<String, Any> = hashMapOf(
            "badgeInfoVersion" to badgeVersion,
            "carInfoVersion" to carVersion
        )
        return dispatchResponse {
            mobileService().allBadgeAndCar(
                body = toWrappedBody(map)
            )
        }
    }

    suspend fun requestOwnedBadgeList(): HttpResult<OwnedBadgeResponse> {
        return dispatchResponse {
            // With no parameters, an empty map is still wrapped and sent as the body.
            mobileService().ownedBadgeList(
                body = toWrappedBody(hashMapOf<String, Any>())
            )
        }
    }

    suspend fun requestOwnedCarList(): HttpResult<OwnedCarResponse> {
        return dispatchResponse {
            mobileService().mineCarList(
                body = toWrappedBody(hashMapOf<String, Any>())
            )
        }
    }
}
