/*
 * Sends setting update (1, i) and makes toastState follow the outcome. On success it takes
 * isChecked, shows a confirmation toast and stores !isChecked as the game pay type. On any other
 * result it reverts to !isChecked and passes the result to handleResult.
 */
package app.account2

import app.config.UserCache
import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.sdk.R
import app.network.error.handleResult

suspend fun PrivacySettingsViewModel.ToggleSwitchSuspend(i: Int, isChecked: Boolean) {
    val toggleState = toastState
    val result = updateSetting(1, i)
    if (result is HttpResult.Success<*>) {
        toggleState.value = isChecked
        _toast.value = UiText.StringResource(R.string.imi_toast_modify_setting_switch)
        UserCache.setGamePayType(!isChecked)
    }
    if (result !is HttpResult.Success<*>) {
        toggleState.value = !isChecked
        handleResult(result)
    }
}
