/*
 * Sends the user id, ID card number and name to the verification endpoint, shows a toast for the
 * outcome, and posts true or false to the view model's result.
 */
package app.ui.base

import app.network.apiService
import app.network.error.handleResult
import app.network.error.requestResult
import app.ui2.ToastUtils
import com.welvidor.ivp.core.api.model.RealNameAuthResponse
import com.welvidor.natives.ivp.common.bean.HttpResult

suspend fun RealNameAuthViewModel.submitRealNameAuth(
    name: String,
    idCard: String,
) {

    val params = hashMapOf(
        "userId" to requestId,
        "idCard" to idCard,
        "userName" to name,
    )
    val result = requestResult {
        apiService.realNameAuth(params)
    }
    // A failed request is reported through handleResult and posts false, which re-enables the
    // dialog's submit without closing it.
    if (result !is HttpResult.Success) {
        result.handleResult()
        _result.value = false
        return
    }

    val status = (result.data as RealNameAuthResponse).status == 1
    if (status) {
        ToastUtils.showToastText("实名认证成功")
        // Update the authentication status in the local repository
        loggedInUserRepository.updateRealNameAuthenticated()
    } else {
        ToastUtils.showToastText("实名认证未通过")
    }

    _result.value = status
}
