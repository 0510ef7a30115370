/*
 * Fetches limited-activity data by posting the caller's parameters as a stamped request body,
 * returning the service's ResponseInfo without further handling.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import com.welvidor.natives.ivp.chatroom.entity.LimitedActivityResponse
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager

internal suspend fun requestLimitedActivity(params: HashMap<String, Any>): ResponseInfo<LimitedActivityResponse> {
    // The first parameter keeps its default value
    return NetManager.mobileService.limitedActivity(body = NetManager.createStampedRequestBody(params))
}
