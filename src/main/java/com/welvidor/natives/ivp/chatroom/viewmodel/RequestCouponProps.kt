/*
 * Wraps the coupon-props call for one user, handing the raw response to dispatchResponse to
 * produce an HttpResult.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import com.welvidor.ivp.core.api.model.CouponPropsResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.dispatchResponse

internal suspend fun requestCouponProps(userId: Int): HttpResult<CouponPropsResponse> {
    // The id is the map's single entry.
    val map = hashMapOf<String, Any>("userId" to userId)
    return dispatchResponse {
        requestCouponPropsResult(map)
    }
}
