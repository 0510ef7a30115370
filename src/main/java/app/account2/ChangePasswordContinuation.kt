/*
 * Sends a password change as request 1063 and routes its result. A success is passed to
 * CallbackDispatcher with the request code and 21, a failure with code 201 shows the
 * old-password-wrong toast, and every other failure goes to handleResult.
 */
package app.account2

import app.love.CallbackDispatcher
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.sdk.R
import app.network.error.handleResult
import app.network.error.ifSuccess

internal class ChangePasswordContinuation(
    private val viewModel: BlacklistViewModel,
    private val requestMap: ImiRequestMap,
    private val requestCode: Int,
) {
    suspend operator fun invoke() {
        val result = viewModel.apiService.awaitResult<Boolean?>(
            1063,
            requestMap,
        )
        result.ifSuccess { CallbackDispatcher(viewModel, requestCode, 21)(it) }
        if (result is HttpResult.Failure) {
            if (result.code == 201) {
                viewModel._toast.value = UiText.StringResource(R.string.imi_toast_old_psw_error)
            } else {
                handleResult(result)
            }
        } else {
            // A result that is not a Failure, a success included, also reaches handleResult
            // through this branch.
            handleResult(result)
        }
    }
}
