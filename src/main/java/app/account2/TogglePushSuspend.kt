/*
 * Sends a push toggle or a personalization toggle to the server, chosen by type. Type 0 uses
 * request 2452, and other types use 2465.
 */
package app.account2

import com.welvidor.natives.ivp.common.bean.HttpResult
import app.network.error.handleResult
import app.ui2.ToastUtils

suspend fun PrivacySettingsViewModel.TogglePushSuspend(type: Int, isChecked: Boolean) {
    if (type == 0) {
        val params = hashMapOf<String, Any?>(
                "flag" to if (isChecked) 0 else 1
        )
        val result = apiService.awaitResult<Any?>(2452, params)
        // Any result other than success returns early, so the repository and the toast are left
        // untouched.
        if (result !is HttpResult.Success<*>) {
            handleResult(result)
            return
        }
        loggedInUserRepository.togglePush(isChecked)
        ToastUtils.showToastText("设置成功")
    } else {
        val params = hashMapOf<String, Any?>(
                "type" to if (isChecked) 1 else 0
        )
        val result = apiService.awaitResult<Any?>(2465, params)
        if (result is HttpResult.Success<*>) {
            sp.edit().apply {
                putBoolean("personalized", isChecked)
            }.apply()
        } else {
            // Sets loadingState to the opposite of the requested value before the error is
            // handled.
            loadingState.value = !isChecked
            handleResult(result)
        }
    }
}
