/*
 * Requests a login verification code for phone login and first decides whether a captcha must be
 * solved. When no ticket is given and the login_captcha preference is set, it signals the UI
 * through state and makes no network call. Otherwise it builds a map with uid, mobileNo and ticket
 * and posts it via NetManager.mobileService inside dispatchRequest. It then maps the response's
 * result code to loginEvent, another captcha request or a toast. A later call passing the obtained
 * ticket skips the preference check.
 */
package com.welvidor.ivp.login.phone

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.login.BaseLoginViewModel
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchRequest
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.util.PartitionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 手机验证码登录
 */
@HiltViewModel
class PhoneLoginViewModel @Inject constructor(
    partitionManager: PartitionManager,
    appScope: CoroutineScope,
    @DefaultPrefs private val prefs: SharedPreferences
) : BaseLoginViewModel(partitionManager, appScope, prefs) {

    /**
     * Fires Event(true) whenever a captcha must be shown. Only emitCaptchaRequest writes it.
     */
    private val _state = MutableLiveData<Event<Boolean>>()
    val state: LiveData<Event<Boolean>> = _state

    /**
     * Same fields as the password-retrieval map plus ticket, which carries the captcha result and
     * is empty by default.
     */
    fun buildLoginParams(
        uid: Int,
        mobileNo: String,
        ticket: String
    ): HashMap<String, Any> = ImiRequestMap().apply {
        addImei()
        put("cercode", "")
        put("validate", "")
        put("uid", uid)
        put("mobileNo", mobileNo)
        put("ticket", ticket)
        addVersion()
    }

    fun requestLoginVerificationCode(
        uid: Int,
        account: String,
        ticket: String = ""
    ) {
        // A captcha is required but no ticket was obtained yet
        if (ticket.isEmpty() && prefs.getBoolean("login_captcha", false)) {
            // Returning here skips the request and leaves loading untouched.
            emitCaptchaRequest()
            return
        }

        val params = buildLoginParams(uid, account, ticket)

        loading.value = true
        viewModelScope.launch {
            val result = dispatchRequest {
                NetManager.mobileService.getLoginVerificationCode(
                    body = NetManager.createStampedRequestBody(params)
                )
            }

            // Cleared before the result is inspected, so loading ends on every outcome.
            loading.value = false

            result.ifSuccessElse { successData ->
                when (successData.data.result) {
                    // Result 1 means the code request went through, and this is signalled via the
                    // inherited loginEvent.
                    1 -> {
                        loginEvent.value = Event(true)
                    }
                    2 -> {
                        // When showImageCode is 1, a result of 2 re-enters the captcha path.
                        // Otherwise the response message, if present, is shown.
                        if (successData.data.showImageCode == 1) {
                            emitCaptchaRequest()
                        } else {
                            successData.data.message?.let {
                                _toast.value = UiText.DynamicString(it)
                            }
                        }
                    }
                    else -> {
                        // Any other result code is logged and shows the response message. A null
                        // message shows nothing.
                        Timber.d("获取验证码失败")
                        successData.data.message?.let {
                            _toast.value = UiText.DynamicString(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by the preference check and the result-2 branch, so both raise the same signal.
     */
    private fun emitCaptchaRequest() {
        _state.value = Event(true)
    }
}
