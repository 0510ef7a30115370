package app.ui

import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager

/**
 * One API call as a suspend block for requestResult: [requestCode] picks the call and [requestMap]
 * is its stamped body. Without a code it sends fire wood to the family.
 */
class RequestAction(
    private val requestMap: HashMap<String, Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
    private val requestCode: Int = -1,
) : suspend () -> ResponseInfo<Any?> {
    constructor(requestMap: HashMap<String, Any?>, requestCode: Int) : this(requestMap, null, requestCode)

    override suspend fun invoke(): ResponseInfo<Any?> {
        val body = NetManager.createStampedRequestBody(requestMap)
        val service = NetManager.mobileService
        return when (requestCode) {
            -1 -> service.sendFireWood(2464, body)
            2 -> service.queryLoveHostList(2421, body)
            4 -> service.queryLoveRankingList(2420, body)
            5 -> service.queryLoveInfo(2418, body)
            7 -> service.familyDetail(2145, body)
            9 -> service.familyInfo(2141, body)
            10 -> service.myFamilyInfo(2142, body)
            13 -> service.searchFamily(2152, body)
            17 -> service.redEnvelopState(2360, body)
            18 -> service.systemBroadcastPrice(2394, body)
            19 -> service.liveBadgeInfo(2406, body)
            20 -> service.godDescent(2430, body)
            24 -> service.requestLiveSelect(2337, body)
            29 -> service.balance(2377, body)
            else -> throw IllegalArgumentException("no request for code $requestCode")
        }
    }
}
