/*
 * Runs the password-recovery flow: requestVerificationCode sends request 2307 with a map built for
 * the given uid and account, and fires the inherited loginEvent only on success. resetPassword
 * sends request 2402 with the phone number, the encrypted new password and the code. On success it
 * publishes result, updates the stored account and logs in again with the new credentials. Both
 * calls go through the injected EmptyDataUseCase on viewModelScope and toggle the inherited
 * loading flag around the request.
 */
package com.welvidor.ivp.login.password

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.login.BaseLoginViewModel
import com.welvidor.ivp.login.util.encryptPassword
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.common.util.AccountDao
import com.welvidor.natives.ivp.common.util.PartitionManager
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class RetrivePasswordViewModel @Inject constructor(
    partitionManager: PartitionManager,
    appScope: CoroutineScope,
    @DefaultPrefs sp: SharedPreferences,
    private val emptyDataUseCase: EmptyDataUseCase
) : BaseLoginViewModel(partitionManager, appScope, sp) {

    private val _result = MutableLiveData<Event<Boolean>>()
    val result: LiveData<Event<Boolean>> = _result

    /**
     * Map for the code request: the addImei and addVersion helpers bracket the caller's uid and
     * mobileNo. Only requestVerificationCode uses it.
     */
    fun buildRetrieveParams(
        uid: Int,
        mobileNo: String
    ): HashMap<String, Any> = ImiRequestMap().apply {
        addImei()
        put("cercode", "")
        put("validate", "")
        put("uid", uid)
        put("mobileNo", mobileNo)
        addVersion()
    }

    fun resetPassword(
        phoneNumber: String,
        password: String,
        code: String
    ) {
        // Set before launching and cleared inside the coroutine before any branch runs, so every
        // outcome, success or failure, ends loading.
        loading.value = true
        val params = buildResetParams(phoneNumber, password, code)
        viewModelScope.launch {
            emptyDataUseCase.doRequest(2402, params).also {
                loading.value = false
                if (it is HttpResult.Success) {
                    _result.value = Event(true)
                    ToastUtil.showShortResource(R.string.imi_toast_modify_psw_success)
                    // Keeps the locally stored account for the current uid in step with the server
                    // before reqLoginByAccount signs in with the same phone number and new
                    // password.
                    AccountDao.updatePassword(UserDao.getUidOrNegative(), password)
                    reqLoginByAccount(phoneNumber, password)
                } else if (it is HttpResult.Failure && it.code == 10021) {
                    // A failure with code 10021 is not dispatched as an error. It is reported
                    // through mutableResult, a separate stream from result.
                    mutableResult.value = Event(true)
                } else {
                    // Every other response, including other failures, goes to the shared
                    // dispatchResponse handling.
                    it.dispatchResponse()
                }
            }
        }
    }

    fun requestVerificationCode(uid: Int, account: String) {
        val params = buildRetrieveParams(uid, account)

        loading.value = true
        viewModelScope.launch {
            // Only the success branch is acted on here, by firing loginEvent once loading has been
            // cleared.
            val result = emptyDataUseCase.doRequest(2307, params)
            loading.value = false
            result.ifSuccessElse {
                loginEvent.value = Event(true)
            }
        }
    }

    /**
     * Unlike the retrieve map, this one gets no addImei or addVersion fields. The password is
     * encrypted here, so callers pass it unencrypted.
     */
    fun buildResetParams(
        phoneno: String,
        newPassword: String,
        code: String
    ): HashMap<String, Any> = ImiRequestMap().apply {
        put("phoneno", phoneno)
        put("newpwd", newPassword.encryptPassword())
        put("code", code)
    }

    /**
     * Public and reassignable, unlike result. Only resetPassword writes it, for the code-10021
     * outcome.
     */
    var mutableResult = MutableLiveData<Event<Boolean>>()
}
