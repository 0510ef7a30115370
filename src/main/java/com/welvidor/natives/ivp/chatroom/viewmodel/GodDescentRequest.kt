/*
 * Posts the caller-built params as a stamped request body to the mobile service's godDescent call.
 * It returns the raw ResponseInfo and leaves the wrapping with executeRequest to the caller.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.bean.response.GodDescentResponse
import com.welvidor.natives.ivp.common.http.NetManager

/**
 * 请求神降奖励
 */
internal suspend fun godDescentRequest(
    params: HashMap<String, Any?>,
): ResponseInfo<GodDescentResponse> {
    return NetManager.mobileService.godDescent(
        acid = 2430,
        body = NetManager.createStampedRequestBody(params)
    )
}
