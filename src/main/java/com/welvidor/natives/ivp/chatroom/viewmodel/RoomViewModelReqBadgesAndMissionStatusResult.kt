/*
 * Requests live badge info by sending the parameter map as a stamped body to the mobile service;
 * reqBadgesAndMissionStatus consumes the returned response.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import com.welvidor.natives.ivp.chatroom.entity.LiveBadgeResponse
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager

internal suspend fun reqBadgesAndMissionStatusResult(
    paramsMap: HashMap<String, Any>
): ResponseInfo<LiveBadgeResponse> {
    return NetManager.getMobileService().liveBadgeInfo(
        body = NetManager.createStampedRequestBody(paramsMap)
    )
}
