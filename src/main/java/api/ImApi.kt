package api

import com.welvidor.ivp.core.api.model.IMTokenResponse
import com.welvidor.ivp.core.api.model.NetIMToken
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The IM token calls. Both go to ACID 2349 on open/open.do, whose reply carries the app's IM key
 * (imKey) and the IM service's token (rongToken with its pay and no-rank flags).
 */
interface ImApi {
    @POST("open/open.do")
    suspend fun imToken(@Query("ACID") acid: Int, @Body body: RequestBody): ResponseInfo<IMTokenResponse>

    /** The calls with their ACID and stamped request body. */
    class Service(private val api: ImApi) {
        /** The IM service's token of the logged-in user. */
        suspend fun getImToken(): ResponseInfo<IMTokenResponse> =
            api.imToken(2349, NetManager.createStampedRequestBody(HashMap<String, Any?>()))

        /** The app's IM key of the user in [params] ("uid"). */
        suspend fun getImKey(params: HashMap<String, Any>): ResponseInfo<NetIMToken> =
            NetManager.mobileService.imToken(body = NetManager.createStampedRequestBody(params))
    }

    companion object {
        val service: Service by lazy {
            Service(NetManager.getInstance().buildRetrofit().create(ImApi::class.java))
        }
    }
}
