/*
 * Submits a password change (request 2402) built from the phone number, new password and SMS code,
 * then updates the view model: loading goes off, and the result becomes a one-shot success or
 * failure event or goes to generic handling.
 */
package app.password

import app.ui2.CommonUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.AccountUtils
import com.welvidor.natives.ivp.sdk.R
import app.lazy2.OneShot
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.error.handleResult
import app.ui2.ToastUtils

class ModifyPasswordContinuation(
    private val viewModel: PasswordViewModel,
    private val newPassword: String,
    private val phoneNumber: String,
    private val smsCode: String,
) {
    suspend fun run() {
        val requestParams = withContext(Dispatchers.IO) {
            viewModel.submitNewPassword(phoneNumber, newPassword, smsCode)
        }
        val result = viewModel.repository.awaitResult<Any?>(
            2402,
            requestParams,
        )

        viewModel.loading.value = false

        // On success, the locally stored password for the current uid is replaced before
        // submitAccountLogin signs in again with the same phone number and new password.
        if (result is HttpResult.Success) {
            viewModel.successEvent.value = OneShot(true)
            ToastUtils.showToastResource(R.string.imi_toast_modify_psw_success)
            val uid = CommonUtils.getCurrentUid()
            AccountUtils.updateAccountPassword(uid, newPassword)
            viewModel.submitAccountLogin(phoneNumber, newPassword)
        } else if (result is HttpResult.Failure && result.code == 10021) {
            viewModel.failureEvent.value = OneShot(true)
        } else {
            handleResult(result)
        }
    }
}
