package app.network

import com.welvidor.ivp.core.api.model.RealNameAuthResponse
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager

/** The mobile API as the view-model helpers call it: each call takes their parameter map. */
object ParamMapService {
    /** Real-name check (ACID 2477) of the user, id card and name in [params]. */
    suspend fun realNameAuth(params: Map<String, *>): ResponseInfo<RealNameAuthResponse> =
        NetManager.mobileService.realNameAuth(requestBody = NetManager.createStampedRequestBody(params))
}

/** The service that `app.network.apiService` names. */
val apiService: ParamMapService get() = ParamMapService
