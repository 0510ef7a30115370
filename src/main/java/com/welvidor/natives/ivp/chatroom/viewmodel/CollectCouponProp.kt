/*
 * Collects a coupon prop for a user. The public suspend function packs userId, propSn and pid into
 * a map, and the private helper posts that map as a stamped request body to the mobile service's
 * commonResult call.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.bean.mainpage.CommonResultResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.executeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 领取优惠券道具
 */
internal suspend fun requestCollectCouponProp(
    userId: Int, propSn: Int, pid: Int
): HttpResult<CommonResultResponse> {
    // Dispatchers.IO moves building the map and making the network call off the caller's thread.
    return withContext(Dispatchers.IO) {
        val map = hashMapOf<String, Any?>(
            "userId" to userId,
            "propSn" to propSn,
            "pid" to pid
        )
        // executeRequest wraps the helper's ResponseInfo into the HttpResult that this function
        // returns.
        executeRequest {
            collectCouponPropRequest(map)
        }
    }
}

private suspend fun collectCouponPropRequest(
    map: HashMap<String, Any?>
): ResponseInfo<CommonResultResponse> {
    return NetManager.mobileService.commonResult(
        acid = 2448,
        requestBody = NetManager.createStampedRequestBody(map)
    )
}
