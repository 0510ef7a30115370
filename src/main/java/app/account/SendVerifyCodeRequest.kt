/*
 * Posts a send-code request with the phone number and user id. On success it shows a "code sent"
 * toast; any other result is passed to handleResult.
 */
package app.account

import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.bean.HttpResult
import app.network.error.handleResult
import util.putMobileNoParam

internal suspend fun DeleteAccountViewModel.sendVerifyCode(
    phone: String
) {
    val body = HashMap<String, Any?>().apply {
        putMobileNoParam(phone, false)
        put("userId", userId)
    }
    // Suspends until the repository answers, so callers must run this inside a coroutine such as
    // viewModelScope.
    val resultLoader: HttpResult<Boolean> = repository.awaitResult(2437, body)
    when (resultLoader) {
        is HttpResult.Success<*> -> {
            this@sendVerifyCode._toast.postValue(UiText.DynamicString("验证码已发送"))
        }
        else -> {
            resultLoader.handleResult()
        }
    }
}
