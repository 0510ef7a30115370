/*
 * Sets a password for the current user with an empty old password, sending the normalized new one
 * as request 2176 and reporting back through BindMobileViewModel's toast and loading state.
 */
package app.account2

import app.ui2.CommonUtils
import app.bindings.PostViewUtils
import app.network.error.handleResult
import app.network.error.requestRaw
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.toRequestBody
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.util.AccountUtils
import com.welvidor.natives.ivp.sdk.R

/**
 * 设置新密码
 * @param newPassword 新密码
 */
internal class SetPasswordJob(
    private val newPassword: String,
    private val viewModel: BindMobileViewModel,
) {
    suspend operator fun invoke() {
        val uid = CommonUtils.getCurrentUid()
        val mNomarlPeak = PostViewUtils.normalizeLower(newPassword)
        val requestParams = ImiRequestMap()
        requestParams.put("uid", uid)
        requestParams.put("oldpwd", "")
        requestParams.put("newpwd", mNomarlPeak)
        val result: HttpResult<ResponseInfo<Any>> = requestRaw { NetManager.mobileService.ackResult(2176, requestParams.toRequestBody()) }
        // A failed request goes to the shared handler and ends the job, and only a Success carries
        // a body code to check.
        if (result !is HttpResult.Success) {
            result.handleResult()
            return
        }
        // Code 200 stores the raw, unnormalized password through AccountUtils and sets the loading
        // state true, 201 only shows an old-password error toast, and any other code does nothing.
        when (result.data.code) {
            200 -> {
                viewModel._toast.value = UiText.StringResource(R.string.imi_toast_set_psw_success)
                AccountUtils.updateAccountPassword(uid, newPassword)
                viewModel._loadingState.value = true
            }
            201 -> {
                viewModel._toast.value = UiText.StringResource(R.string.imi_toast_old_psw_error)
            }
        }
    }
}
