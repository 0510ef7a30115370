package com.welvidor.natives.ivp.common.usecase

import com.welvidor.ivp.core.api.model.NetVersionInfo
import com.welvidor.natives.ivp.common.http.NetManager
import javax.inject.Inject

class QueryVersionInfoUseCase @Inject constructor() {

    /**
     * Only the request body is passed; the ACID keeps the version request's default.
     */
    suspend fun query(parameters: HashMap<String, Any>): NetVersionInfo =
        NetManager.mobileService.versionInfo(body = NetManager.createStampedRequestBody(parameters))
}
