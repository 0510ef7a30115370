/*
 * Sends a protocol number and a parameter map to the mobile service's ackResult endpoint after
 * passing the map through NetManager.createStampedRequestBody. The three entry points make the
 * same call and differ only in the dispatch wrapper that receives it.
 */
package com.welvidor.natives.ivp.common.usecase

import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchJson
import com.welvidor.natives.ivp.common.http.dispatchResponseInfo
import com.welvidor.natives.ivp.common.http.dispatchResult
import javax.inject.Inject

class EmptyDataUseCase @Inject constructor() {
    /**
     * The default argument builds a new empty map on each call, so a protocol can be sent with no
     * parameters.
     */
    suspend fun doRequest(protocol: Int, params: HashMap<String, Any> = hashMapOf()) = dispatchResult {
        NetManager.mobileService.ackResult(protocol, NetManager.createStampedRequestBody(params))
    }

    /** [doRequest] in the call form most callers use: `emptyDataUseCase(protocol, params)`. */
    suspend operator fun invoke(protocol: Int, params: HashMap<String, Any> = hashMapOf()) = doRequest(protocol, params)

    /**
     * Unlike doRequest, this has no default, so callers must pass a map, even an empty one.
     */
    suspend fun doRequestWithResponseInfo(protocol: Int, params: HashMap<String, Any>) = dispatchResponseInfo {
        NetManager.mobileService.ackResult(protocol, NetManager.createStampedRequestBody(params))
    }

    suspend fun doRequestForJson(protocol: Int, params: HashMap<String, Any>) = dispatchJson {
        NetManager.mobileService.ackResult(protocol, NetManager.createStampedRequestBody(params))
    }
}
