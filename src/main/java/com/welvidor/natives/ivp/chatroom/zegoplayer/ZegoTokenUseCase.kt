/*
 * Requests a Zego token for one user id. It builds a parameter map from that uid, wraps the map in
 * a stamped request body, and lets dispatchResponse turn the call into an HttpResult for the
 * caller to check.
 */
package com.welvidor.natives.ivp.chatroom.zegoplayer

import com.welvidor.ivp.core.api.model.NetworkZegoToken
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import javax.inject.Inject

class ZegoTokenUseCase @Inject constructor() {
    suspend fun requestZegoToken(uid: Int): HttpResult<NetworkZegoToken> {
        // Both fields come from the same uid, with idName "<uid>@android".
        val params =
            hashMapOf<String, Any>(
                "userId" to uid,
                "idName" to "$uid@android",
            )
        return dispatchResponse {
            NetManager.mobileService.zegoToken(body = NetManager.createStampedRequestBody(params))
        }
    }
}
