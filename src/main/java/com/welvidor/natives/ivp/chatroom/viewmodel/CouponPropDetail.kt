/*
 * Fetches the details of a coupon prop for a user. On the IO dispatcher, the public suspend
 * function builds a map of userId and propSn, and the private helper posts it as a stamped body to
 * couponPropDetail. executeRequest wraps the ResponseInfo it returns into an HttpResult.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import com.welvidor.ivp.core.api.model.CouponPropDetail
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.executeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 优惠券详情
 */
internal suspend fun requestCouponPropDetail(
    userId: Int,
    propSn: Int
): HttpResult<CouponPropDetail> {
    return withContext(Dispatchers.IO) {
        val map = hashMapOf<String, Any?>(
            "userId" to userId,
            "propSn" to propSn
        )
        executeRequest {
            couponPropDetailRequest(map)
        }
    }
}

private suspend fun couponPropDetailRequest(map: HashMap<String, Any?>): ResponseInfo<CouponPropDetail> {
    return NetManager.mobileService.couponPropDetail(
        acid = 2447,
        body = NetManager.createStampedRequestBody(map)
    )
}
