/*
 * Exchanges a one-key login token for a phone number and check code, then signs in with them
 * through the view model.
 */
package app.login

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.response.OneKeyLoginResponse
import kotlinx.coroutines.CoroutineScope
import app.network.error.handleResult
import app.network.error.requestResult
import app.network.error.RetrofitFactory
import com.welvidor.natives.ivp.common.http.toRequestBody

class OneKeyLoginJob(
    val param: ImiRequestMap,
    val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = requestResult {
            RetrofitFactory.sharedHelper.openApi.oneKeyLogin(2409, param.toRequestBody())
        }
        // Loading is cleared after the request returns and before the result is examined, so it
        // goes off for success, failure and any other result alike.
        viewModel.loading.value = false
        when (response) {
            is HttpResult.Success -> {
                val data: OneKeyLoginResponse = response.data
                viewModel.loginByPhone(
                    data.mobile,
                    data.checkCode,
                    true
                )
            }
            is HttpResult.Failure -> {
                viewModel.loginFailed.value = true
            }
            else -> {
                // Results that are neither Success nor Failure go to the shared handleResult, and
                // loginFailed is not set for them.
                response.handleResult()
            }
        }
    }
}
