/*
 * Sends a setting update and keeps toastState in step with the outcome. On success it stores
 * enabled, shows a toast and saves the value through UserCache.setGamePayType. On any other result
 * it stores the opposite value and passes the result to handleResult.
 */
package app.account2

import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.sdk.R
import app.config.UserCache
import app.network.error.handleResult

class ToggleSettingAction(
    private val viewModel: PrivacySettingsViewModel,
    private val settingId: Int,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        val toastState = viewModel.toastState
        val result = viewModel.updateSetting(flag = 0, settingId = settingId)
        when (result) {
            is HttpResult.Success<*> -> {
                toastState.value = enabled
                viewModel._toast.value = UiText.StringResource(R.string.imi_toast_modify_setting_switch)
                UserCache.setGamePayType(enabled)
            }
            else -> {
                // Storing !enabled reports that the switch did not reach the requested state.
                toastState.value = !enabled
                result.handleResult()
            }
        }
    }
}
