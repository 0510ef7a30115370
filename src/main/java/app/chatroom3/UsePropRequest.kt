/*
 * Posts userId and propSn to the coupon prop use endpoint with an empty convert block and returns
 * the HttpResult that requestResult builds.
 */
package app.chatroom3

import com.welvidor.natives.ivp.common.bean.HttpResult
import app.network.error.requestResult

suspend fun requestUseProp(userId: Int, propSn: Int): HttpResult<*> {
    val map = hashMapOf("userId" to userId, "propSn" to propSn)
    return requestResult {
        Http.post<AnyNetworkResult>(
            uri = HttpConfig.BASE_IP + HttpConstant.COUPON_PROP_USE, map = map
        ).convert {}
    }
}
