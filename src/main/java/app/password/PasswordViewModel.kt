/*
 * Extends LoginViewModel with the password flows: requesting a verification code (2307), setting a
 * new password (2402), and building the request maps both use. The two launch-based methods run in
 * viewModelScope and report only through handleResult or resetPasswordEvent.
 * FetchPasswordStatusContinuation and ModifyPasswordContinuation also call buildRequestMap,
 * submitNewPassword and repository directly. They write the loading, loadingEvent, successEvent
 * and failureEvent values themselves.
 */
package app.password

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.error.handleResult
import app.ui2.CommonUtils
import com.welvidor.ivp.login.password.ResetPasswordUiEvent
import com.welvidor.natives.ivp.common.bean.HttpResult
import kotlinx.coroutines.launch
import app.bindings.PostViewUtils
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.util.PartitionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import app.lazy2.OneShot
import kotlinx.coroutines.CoroutineScope
import util.putCodeParam
import util.putMobileNoParam
import util.putPhoneNoParam
import login.LoginViewModel
import im.auth.ImTokenRepository
import app.coroutine.util.ResultLoader
import javax.inject.Inject

@HiltViewModel
class PasswordViewModel @Inject constructor(
    partitionManager: PartitionManager,
    scope: CoroutineScope,
    sp: SharedPreferences,
    val repository: ResultLoader,
    loggedInUserRepository: LoggedInUserRepository,
    getImTokenRepository: ImTokenRepository,
) : LoginViewModel(
    partitionManager,
    scope,
    sp,
    loggedInUserRepository,
    getImTokenRepository,
) {
    val failureEvent = MutableLiveData<OneShot<Boolean>>()
    val successEvent = MutableLiveData<OneShot<Boolean>>()
    /**
     * This is an alias, not a copy: modifySuccessEvent and successEvent are the same LiveData
     * object, so observers of either one see every value set on the other.
     */
    val modifySuccessEvent = successEvent

    /** The outcome of [resetPassword], for the retrieve-password screen. */
    val resetPasswordEvent = MutableLiveData<ResetPasswordUiEvent>()

    /** Asks the server (2307) to send a verification code to [phoneNumber]. */
    fun sendVerificationCode(phoneNumber: String) {
        viewModelScope.launch {
            val result = repository.awaitResult<Any?>(2307, buildRequestMap(CommonUtils.getCurrentUid(), phoneNumber))
            // A successful result is ignored here, and only non-success results reach
            // handleResult.
            if (result !is HttpResult.Success) result.handleResult()
        }
    }

    /** Sets [password] as the new password of [phoneNumber] with the [code] it received (2402). */
    fun resetPassword(phoneNumber: String, code: String, password: String) {
        viewModelScope.launch {
            val result = repository.awaitResult<Any?>(2402, submitNewPassword(phoneNumber, password, code))
            // Each HttpResult case maps to one event. An Error whose exception has a null message
            // yields Failed with an empty string.
            resetPasswordEvent.value = when (result) {
                is HttpResult.Success -> ResetPasswordUiEvent.Succeed
                is HttpResult.Failure -> ResetPasswordUiEvent.Failed(result.message)
                is HttpResult.Error -> ResetPasswordUiEvent.Failed(result.exception.message.orEmpty())
            }
        }
    }

    /**
     * Builds the map for request 2307 in insertion order: addImei, cercode, validate, uid, the
     * mobile number through putMobileNoParam with its flag set to false, and addVersion.
     */
    suspend fun buildRequestMap(uid: Int, phoneNumber: String) = ImiRequestMap().apply {
        addImei()
        put("cercode", "")
        put("validate", "")
        put("uid", uid)
        putMobileNoParam(phoneNumber, false)
        addVersion()
    }

    /**
     * The phone number goes through putPhoneNoParam. The new password is passed through
     * normalizeLower and stored as "newpwd".
     */
    suspend fun submitNewPassword(phoneNumber: String, newPassword: String, smsCode: String) = ImiRequestMap().apply {
        putPhoneNoParam(phoneNumber)
        // The server receives the normalized password, while ModifyPasswordContinuation passes the
        // raw newPassword to AccountUtils and submitAccountLogin.
        put("newpwd", PostViewUtils.normalizeLower(newPassword))
        putCodeParam(smsCode)
    }
}
