/*
 * Sends one verification-code request whose body comes from requestTicket with uid -1. Loading is
 * hidden before the result is handled, whether the call succeeded or not. handleResult then passes
 * the result on, with showError as its callback.
 */
package login2

import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import app.network.error.handleResult
import app.network.error.requestResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.toRequestBody

class LoginRequest(
    private val viewModel: LoginViewModel,
    private val account: String,
    private val ticket: String,
) {
    suspend operator fun invoke() {
        val requestMap: ImiRequestMap = viewModel.requestTicket(-1, account, ticket)
        val result = requestResult { NetManager.mobileService.getLoginVerificationCode(body = requestMap.toRequestBody()) }
        viewModel.hideLoading()
        handleResult(result, viewModel::showError)
    }
}
