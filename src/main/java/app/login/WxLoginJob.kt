package app.login

import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.toRequestBody
import kotlinx.coroutines.CoroutineScope

/**
 * WeChat login: exchanges the auth code in [param] for the user's info, then logs in with it as a
 * third-party account (type "3", no token).
 */
class WxLoginJob(
    val param: ImiRequestMap,
    val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = requestResult { NetManager.mobileService.weiXinUserInfo(requestBody = param.toRequestBody()) }
        if (result !is HttpResult.Success) {
            result.handleResult()
            return
        }
        val openId = result.data.openId.orEmpty()
        val map = OtherLoginViewModel.createRequestMap("", openId, "0", result.data.nickname.orEmpty(), "3")
        viewModel.loading.value = true
        viewModel.thirdPartyLogin(map, viewModel.partitionState.value.id, openId)
    }
}
