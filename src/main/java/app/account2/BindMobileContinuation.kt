/*
 * Binds a mobile number to the current user. It builds a request from the uid, number, verify code
 * and login flag, and sends it as action 27. On success it stores the number locally before
 * deciding what follows, and any other result goes to handleResult.
 */
package app.account2

import app.ai.GreetingRequestAction
import com.welvidor.ivp.core.api.model.NetBindMobile
import com.welvidor.natives.ivp.common.bean.HttpResult
import app.network.error.handleResult
import app.network.error.requestResult

internal class BindMobileContinuation(
    private val viewModel: BindAccountViewModel,
    private val mobile: String,
    private val verifyCode: String,
    private val fromLogin: Boolean,
) {
    suspend operator fun invoke() {
        val uid = viewModel.userRepository.uid()
        val request = viewModel.buildBindRequest(uid, mobile, verifyCode, fromLogin)
        when (val result = requestResult(GreetingRequestAction(27, request))) {
            is HttpResult.Success -> {
                viewModel.userRepository.updateMobile(mobile)
                if (fromLogin) {
                    // When coming from login, only a bindAndLoginStatus of 1 leads to the
                    // bind-status check; any other value sets the view model's loading flag to
                    // true instead.
                    if (((result as HttpResult.Success<*>).data as NetBindMobile).bindAndLoginStatus == 1) {
                        viewModel.checkBindStatus()
                    } else {
                        viewModel._loading.value = true
                    }
                } else {
                    viewModel.checkBindStatus()
                }
            }
            else -> handleResult(result)
        }
    }
}
