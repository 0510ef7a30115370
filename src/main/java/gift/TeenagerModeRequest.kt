package gift

import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager

/**
 * One API call as a suspend block for requestResult, requestRaw and requestJsonResult: [code] picks
 * the call and [requestMap] is its stamped body. Without a code it asks for the teenager-mode state.
 */
class TeenagerModeRequest(
    private val requestMap: HashMap<String, Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
    private val code: Int = -1,
) : suspend () -> ResponseInfo<Any?> {
    constructor(requestMap: HashMap<String, Any?>, code: Int) : this(requestMap, null, code)

    override suspend fun invoke(): ResponseInfo<Any?> {
        val body = NetManager.createStampedRequestBody(requestMap)
        val service = NetManager.mobileService
        return when (code) {
            -1 -> service.teenagerMode(2414, body)
            // These two replies carry no envelope; the whole reply is handed on as the data.
            0 -> ResponseInfo(200, "", service.receiveGiftPack(1102, body))
            3 -> ResponseInfo(200, "", service.sendGift(1006, body))
            1 -> service.openTreasure(2190, body)
            2 -> service.godWealthInfo(2124, body)
            6 -> service.firstChargeInfo(2200, body)
            8 -> service.pelnoRex(2395, body)
            9 -> service.pelnoRexStatus(2396, body)
            10, 11 -> service.skillAction(2356, body)
            22 -> service.wxPay(2166, body)
            23 -> service.zfbPay(2127, body)
            else -> throw IllegalArgumentException("no request for code $code")
        }
    }
}
