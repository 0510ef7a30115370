package app.ai

import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.http.NetManager
import app.network.error.RetrofitFactory

/**
 * One API call as a suspend block for requestResult and requestAsUiResult: [type] picks the call
 * and [params] is its stamped body.
 */
class GreetingRequestAction(
    private val type: Int,
    private val params: HashMap<String, Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend () -> ResponseInfo<Any?> {
    override suspend fun invoke(): ResponseInfo<Any?> {
        val body = NetManager.createStampedRequestBody(params)
        val service = NetManager.mobileService
        return when (type) {
            1 -> service.cosCredential(2483, body)
            2 -> service.interactiveGameList(2490, body)
            // 6 lists the message borders, 7 applies one (type 2): the same call.
            6, 7 -> service.messageBorderList(2463, body)
            8 -> service.addPhoto(2480, body)
            9 -> service.photoList(2480, body)
            10 -> service.greetingContent(2470, body)
            19 -> service.publishPostPermission(2469, body)
            25 -> service.postFriendList(2469, body)
            26 -> service.publishPost(2469, body)
            27 -> RetrofitFactory.sharedHelper.openApi.bindMobile(2171, body)
            29 -> service.rankList(2370, body)
            else -> throw IllegalArgumentException("no request for type $type")
        }
    }
}
