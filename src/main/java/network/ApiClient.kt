package network

import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.networkapi.MobileService
import okhttp3.RequestBody

/**
 * The calls' way to the app's Retrofit service: [mobileService] is NetManager's MobileService, and
 * [toWrappedBody] puts a request's parameters under "data" beside the request stamp, the body that
 * every open.do call takes.
 */
object ApiClient {
    @JvmStatic
    fun mobileService(): MobileService = NetManager.mobileService

    @JvmStatic
    fun toWrappedBody(map: Map<String, *>?): RequestBody = NetManager.createStampedRequestBody(map)
}
