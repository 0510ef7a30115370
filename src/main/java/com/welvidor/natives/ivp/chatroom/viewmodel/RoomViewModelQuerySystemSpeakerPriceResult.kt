/*
 * Fetches the system broadcast price: the parameter map becomes a stamped request body for the
 * mobile service, and the typed response goes back to the caller unchanged.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.bean.response.SystemBroadcastPriceResponse
import com.welvidor.natives.ivp.common.http.NetManager

internal suspend fun querySystemSpeakerPriceResult(
    paramsMap: HashMap<String, Any>
): ResponseInfo<SystemBroadcastPriceResponse> {
    return NetManager.getMobileService().systemBroadcastPrice(
        body = NetManager.createStampedRequestBody(paramsMap)
    )
}
