/*
 * Queries and claims a free gift through the mobile service, mapping each response onto a copy of
 * the inherited state. Completion follows only the isLimited flag, and any unsuccessful response
 * sets error instead of complete.
 */
package com.welvidor.natives.ivp.chatroom.gift.timed

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import javax.inject.Inject

class FreeTimedGiftGenerator @Inject constructor(
    @Free private val gift: TimedGift,
) : TimedGiftGenerator(gift) {

    override suspend fun requestInitialGift(params: HashMap<String, Any>): TimedGiftState {
        when (val response = dispatchResponse {
            val service = NetManager.getMobileService()
            val body = NetManager.createRequestBody(params)
            // The first argument keeps its default value
            service.queryFreeGift(body = body)
        }) {
            is HttpResult.Success -> {
                // The wait is fixed at 3 * 60 * 1000 = 180000 rather than read from the response,
                // and complete is true only when isLimited equals 1.
                return state.copy(
                    time = 3 * 60 * 1000,
                    complete = (response.data.isLimited == 1),
                )
            }
            else -> {
                // On failure the other fields are kept and only error is raised.
                return state.copy(error = true)
            }
        }
    }

    override suspend fun requestCompletedGift(params: HashMap<String, Any>): TimedGiftState {
        when (val response = dispatchResponse {
            val service = NetManager.getMobileService()
            val body = NetManager.createRequestBody(params)
            // The first argument keeps its default value
            service.getFreeGift(body = body)
        }) {
            is HttpResult.Success -> {
                // A claim updates giftNum from amount but leaves time as it was.
                return state.copy(
                    giftNum = response.data.amount,
                    complete = (response.data.isLimited == 1),
                )
            }
            else -> {
                return state.copy(error = true)
            }
        }
    }
}
