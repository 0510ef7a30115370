/*
 * Runs a code login from a parameter map. The view model builds the map, and the request goes to
 * the mobile service's codeLogin endpoint. Loading is hidden before the result is handled. The
 * result then passes to the view model with a profile continuation that carries resultStringRes.
 */
package login

import app.network.error.requestRaw
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.toRequestBody
import app.profile2.ProfileTaskContinuation
import com.welvidor.natives.ivp.common.bean.HttpResult

internal class MapResultFlow(
    private val viewModel: LoginViewModel,
    private val channel: String,
    private val number: String,
    private val buildParams: Boolean,
    private val resultStringRes: Int
) {
    suspend operator fun invoke() {
        val map = viewModel.buildLoginParams(channel, number, buildParams)

        val result: HttpResult<*> = requestRaw { NetManager.mobileService.codeLogin(body = map.toRequestBody()) }
        viewModel.hideLoading()

        viewModel.handleResult(
            result,
            ProfileTaskContinuation(
                resultStringRes,
                viewModel,
            ),
        )
    }
}
