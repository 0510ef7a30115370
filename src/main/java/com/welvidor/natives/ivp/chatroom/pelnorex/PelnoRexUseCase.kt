/*
 * Fetches PelnoRex data for a user in a room: the request map is stamped into a body, posted
 * through mobileService, and dispatchResponse wraps the outcome in an HttpResult.
 */
package com.welvidor.natives.ivp.chatroom.pelnorex

import com.welvidor.ivp.core.api.model.NetworkPelnoRex
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import javax.inject.Inject

class PelnoRexUseCase @Inject constructor() {

    suspend fun requestPelnoRex(userId: Int, roomId: Int): HttpResult<NetworkPelnoRex> {
        val map = Mobile.emceeUserRequest(userId, roomId)
        return dispatchResponse {
            NetManager.mobileService.pelnoRex(body = NetManager.createStampedRequestBody(map))
        }
    }
}
