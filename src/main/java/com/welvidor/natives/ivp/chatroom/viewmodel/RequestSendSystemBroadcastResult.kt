/*
 * Sends a system broadcast built from an ImiRequestMap, which is stamped into the request body;
 * the service's ResponseInfo comes back unprocessed, so callers must inspect it themselves.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import com.welvidor.ivp.core.api.model.NetSendSystemBroadcastResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager

internal suspend fun requestSendSystemBroadcastResult(params: ImiRequestMap): ResponseInfo<NetSendSystemBroadcastResult> {
    // The first parameter keeps its default value
    return NetManager.mobileService.sendSystemBroadcast(body = NetManager.createStampedRequestBody(params))
}
