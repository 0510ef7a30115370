package app.ui

import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager

/**
 * One API call as a suspend block for requestResult and requestAsUiResult: [apiId] picks the call
 * and [params] is its stamped body.
 */
class SuspendRequestFunction(
    private val apiId: Int,
    private val params: HashMap<String, Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend () -> ResponseInfo<Any?> {
    override suspend fun invoke(): ResponseInfo<Any?> {
        val body = NetManager.createStampedRequestBody(params)
        val service = NetManager.mobileService
        return when (apiId) {
            6 -> service.retroactiveSignIn(2493, body)
            11 -> service.decorationBanner(2487, body)
            13 -> service.worship(2403, body)
            14 -> service.followOrFansList(1017, body)
            18 -> service.userCardInfo(2185, body)
            27 -> service.limitedActivity(2462, body)
            29 -> service.aiList(2469, body)
            else -> throw IllegalArgumentException("no request for api $apiId")
        }
    }
}
