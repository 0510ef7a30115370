/*
 * Sends a grab-red-packet request: the parameter map is wrapped in a stamped request body, and the
 * mobile service's response is returned as is.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import com.welvidor.ivp.core.api.model.NetworkGrabRedPacket
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager

internal suspend fun grabRedPacketResult(
    paramsMap: HashMap<String, Any>
): ResponseInfo<NetworkGrabRedPacket> {
    return NetManager.getMobileService().grabRedPacket(
        body = NetManager.createStampedRequestBody(paramsMap)
    )
}
