/*
 * Changes the signed-in user's password and then forces a fresh login. The request carries the
 * current uid and both passwords encrypted, and is sent through the empty-data use case inside the
 * view model scope. On success, local live settings and the stored account are cleared, the login
 * screen opens and other activities are finished. On failure, code 201 shows the old-password
 * error and anything else goes to the shared response handling.
 */
package com.welvidor.natives.ivp.setting

import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.util.AppManager
import com.welvidor.ivp.login.login.LoginActivity
import com.welvidor.ivp.login.util.encryptPassword
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onFailureElse
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.common.util.AccountDao
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ModifyPasswordViewModel @Inject constructor(
    private val emptyDataUseCase: EmptyDataUseCase,
) : BaseViewModel() {

    fun requestModifyPassword(oldPwd: String, newPwd: String) {
        // The uid is read once, before the coroutine starts, so the request and the later account
        // deletion use the same id.
        val userId = UserDao.getUidOrNegative()
        val requestMap = Mobile.changePasswordRequest(
            userId,
            oldPwd.encryptPassword(),
            newPwd.encryptPassword()
        )
        // Launched in viewModelScope, so the request is cancelled if the view model is cleared
        // before it returns.
        viewModelScope.launch {
            val result = emptyDataUseCase.doRequest(1063, requestMap)
            result
                .onSuccess {
                    _toast.value = UiText.DynamicString("修改成功，请重新登录")
                    CommonData.resetLiveSettings()
                    AccountDao.deleteAccountByUserId(userId)
                    NavUtil.openLogin()
                    // Runs after openLogin so that LoginActivity is the screen left open while the
                    // rest are finished.
                    AppManager.getInstance().finishAllExcept(LoginActivity::class.java.name)
                }
                .onFailureElse {
                    // Only 201 gets its own message here; every other failure is passed whole to
                    // dispatchResponse.
                    if (it.code == 201) {
                        _toast.value = UiText.StringResource(R.string.imi_toast_old_psw_error)
                    } else {
                        result.dispatchResponse()
                    }
                }
        }
    }
}
