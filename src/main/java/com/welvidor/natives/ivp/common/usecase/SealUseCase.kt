package com.welvidor.natives.ivp.common.usecase

import com.welvidor.ivp.core.api.model.NetworkSeal
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponse
import javax.inject.Inject

class SealUseCase @Inject constructor() {

    /**
     * The request goes through the seal endpoint, so the result is typed as NetworkSeal.
     */
    suspend fun requestSeal(params: SealParams): HttpResult<NetworkSeal> {
        // Short keys: fn and tn carry the two nicknames, tid the target id and seal the seal id.
        val map = ImiRequestMap().apply {
            put("userId", params.userId)
            put("fn", params.nickname)
            put("tid", params.targetId)
            put("tn", params.targetNickname)
            put("rid", params.roomId)
            put("seal", params.sealId)
        }
        return dispatchResponse {
            // the command id is left to the service's default
            NetManager.mobileService.seal(
                body = NetManager.createStampedRequestBody(map),
            )
        }
    }
}
