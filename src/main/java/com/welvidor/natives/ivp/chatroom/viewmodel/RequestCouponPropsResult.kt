/*
 * Sends the given parameters as a stamped request body to the mobile service's coupon-props
 * endpoint and returns its raw ResponseInfo.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import com.welvidor.ivp.core.api.model.CouponPropsResponse
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager

internal suspend fun requestCouponPropsResult(params: HashMap<String, Any>): ResponseInfo<CouponPropsResponse> {
    return NetManager.mobileService.couponProps(2449, NetManager.createStampedRequestBody(params))
}
