/*
 * Fetches Weixin user info using the given request map. On success it builds a third-party login
 * request and submits it through OtherLoginViewModel; any other result goes to handleResult.
 */
package app.login

import com.welvidor.natives.ivp.common.http.NetManager
import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.ivp.core.api.model.NetworkWeiXinUserInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap

/**
 * Loads the Weixin user info and logs in with it, or handles a failed [HttpResult].
 * @property requestMap
 * @property callback
 */
class WeixinUserInfoLoader(
    private val requestMap: ImiRequestMap,
    private val callback: OtherLoginViewModel,
) {

    suspend fun load() {
        val result = requestResult { NetManager.run { mobileService.weiXinUserInfo(requestBody = requestMap.toRequestBody()) } }
        if (result is HttpResult.Success) {
            val data: NetworkWeiXinUserInfo = result.data
            val openId = data.openId ?: ""
            val nickname = data.nickname
            // No token is available here, so the token is empty and expiresIn is "0". A null
            // openId or nickname also becomes empty, and type is "3".
            val map = OtherLoginViewModel.createRequestMap("", openId, "0", nickname ?: "", "3")
            callback.submitLogin(openId, map)
        } else {
            handleResult(result)
        }
    }
}
