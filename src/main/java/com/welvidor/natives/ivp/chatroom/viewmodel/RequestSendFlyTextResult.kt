/*
 * Sends fly text through the mobile service, stamping the caller's parameter map into the request
 * body and returning the raw ResponseInfo.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import com.welvidor.ivp.core.api.model.NetworkFlyText
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager

internal suspend fun requestSendFlyTextResult(params: HashMap<String, Any>): ResponseInfo<NetworkFlyText> {
    // The first parameter keeps its default value
    return NetManager.mobileService.sendFlyText(body = NetManager.createStampedRequestBody(params))
}
