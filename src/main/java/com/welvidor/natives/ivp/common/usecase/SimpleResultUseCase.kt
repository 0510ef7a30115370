/*
 * Turns a map into a stamped request body, sends it to the mobile service's simpleResult endpoint
 * under a given command id, and wraps the reply in one of three ways: as an HttpResult, as an
 * HttpResult of ResponseInfo, or as an Arrow Either.
 */
package com.welvidor.natives.ivp.common.usecase

import arrow.core.Either
import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.ArrowError
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchEither
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.dispatchResponseInfo
import javax.inject.Inject

class SimpleResultUseCase @Inject constructor() {

    /**
     * The map defaults to empty, so a command that needs no parameters can be sent with just its
     * id.
     */
    suspend fun doRequest(
        command: Int,
        map: HashMap<String, Any> = hashMapOf(),
    ): HttpResult<SimpleResult> {
        return dispatchResponse {
            NetManager.mobileService.simpleResult(command, NetManager.createStampedRequestBody(map))
        }
    }

    suspend fun doRequest1(
        command: Int,
        map: HashMap<String, Any>,
    ): HttpResult<ResponseInfo<SimpleResult>> {
        return dispatchResponseInfo {
            NetManager.mobileService.simpleResult(command, NetManager.createStampedRequestBody(map))
        }
    }

    /**
     * Errors come back on the Left as ArrowError instead of as an HttpResult failure.
     */
    suspend fun doRequestEither(
        command: Int,
        map: HashMap<String, Any>,
    ): Either<ArrowError, SimpleResult> = dispatchEither {
        NetManager.mobileService.simpleResult(command, NetManager.createStampedRequestBody(map))
    }
}
