/*
 * Wraps the prepared request map in a stamped request body and sends the red envelope state query,
 * returning the mobile service's response unchanged; queryRedEnvelopState dispatches this call.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import com.welvidor.natives.ivp.chatroom.entity.RedEnvelopeStateResponse
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager

internal suspend fun queryRedEnvelopStateResult(
    requestMap: ImiRequestMap,
): ResponseInfo<RedEnvelopeStateResponse> {
    return NetManager.getMobileService().redEnvelopState(
        body = NetManager.createStampedRequestBody(requestMap)
    )
}
