/*
 * Backs the teenager-mode password screens: every password operation sends one request through
 * EmptyDataUseCase built by Mobile.passwordRequest, with type 3 everywhere except verifyPassword,
 * which passes its caller's type. The suspend methods hand a Result or RetrievePasswordResult
 * straight back to a caller already in a coroutine. setPassword and verifyPassword instead launch
 * in viewModelScope, raise and clear the inherited loading flag, and report through events.
 * pwdState and keyboardState live here so they survive moves between destinations.
 */
package com.welvidor.natives.ivp.teenager

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.http.onErrorAndDispatch
import com.welvidor.natives.ivp.common.http.onFailureAndDispatch
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class TeenagerPwdViewModel @Inject constructor(
    private val emptyDataUseCase: EmptyDataUseCase,
) : BaseViewModel() {

    /**
     * LiveData keeps the last event and delivers it again to each new observer.
     */
    private val _events = MutableLiveData<TeenagerPasswordEvent>()
    val events: LiveData<TeenagerPasswordEvent> = _events

    /**
     * The single place that builds the request, so every caller shares the same use-case code 2414
     * and parameter shape.
     */
    private suspend fun sendPasswordRequest(password: String, type: Int) =
        emptyDataUseCase(2414, Mobile.passwordRequest(type, password))

    /** The digits typed on TeenagerPwdActivity's screens; it outlives each destination. */
    val pwdState = PwdState()

    /** Whether the screens show their number pad. */
    val keyboardState = mutableStateOf(true)

    /**
     * Sets keyboardState; Compose readers of it recompose to show or hide the pad.
     */
    fun changeShowKeyboardMode(navController: NavController, show: Boolean) {
        keyboardState.value = show
    }

    /** Opens teenager mode with the entered password (type 3, as [setPassword]). */
    suspend fun inputPassword(pwd: String): Result<Unit> = sendPasswordRequest(pwd, 3).toResult()

    /** Sets the new password once both entries agree. */
    suspend fun updateTeenagerPwd(firstPwd: String, pwd: String): Result<Unit> =
        if (firstPwd != pwd) Result.failure(IllegalArgumentException("两次输入密码不一致"))
        else sendPasswordRequest(pwd, 3).toResult()

    /**
     * Sets a new password after the guardian answered the questions: the same request as
     * [setPassword], carrying the answers.
     */
    suspend fun retrievePassword(birthday: String, phone: String, idCard: String, startPwd: String): RetrievePasswordResult {
        // Starts from the same parameters as setPassword and adds the answers to them before
        // sending.
        val params = Mobile.passwordRequest(3, startPwd)
        params["birthday"] = birthday
        params["phone"] = phone
        params["idCard"] = idCard
        // An Error whose exception has no message becomes an Error carrying an empty string.
        return when (val result = emptyDataUseCase(2414, params)) {
            is HttpResult.Success -> RetrievePasswordResult.Success
            is HttpResult.Failure -> RetrievePasswordResult.Error(result.message)
            is HttpResult.Error -> RetrievePasswordResult.Error(result.exception.message.orEmpty())
        }
    }

    /**
     * Maps the three HttpResult cases: a Failure's message is wrapped in a new Exception, while an
     * Error's own exception is passed through unchanged.
     */
    private fun HttpResult<*>.toResult(): Result<Unit> = when (this) {
        is HttpResult.Success -> Result.success(Unit)
        is HttpResult.Failure -> Result.failure(Exception(message))
        is HttpResult.Error -> Result.failure(exception)
    }

    fun setPassword(password: String) {
        // Raised before launching so the flag is up while the request runs, and cleared right
        // after the request returns, whatever its outcome.
        loading.value = true
        // viewModelScope runs on the main dispatcher, so the LiveData value can be set directly
        // inside the coroutine.
        viewModelScope.launch {
            val result = sendPasswordRequest(password, 3)
            loading.value = false
            result.onSuccessElse {
                _events.value = TeenagerPasswordEvent.SetPasswordSuccess
            }
        }
    }

    fun verifyPassword(password: String, type: Int) {
        loading.value = true
        viewModelScope.launch {
            val result = sendPasswordRequest(password, type)
            loading.value = false
            // A success posts VerifyPasswordSuccess and a Failure posts VerifyPasswordFail.
            result.onSuccess {
                _events.value = TeenagerPasswordEvent.VerifyPasswordSuccess
            }
                .onFailureAndDispatch {
                    _events.value = TeenagerPasswordEvent.VerifyPasswordFail
                }
                .onErrorAndDispatch {

                }
        }
    }
}

/** What [TeenagerPwdViewModel.retrievePassword] answers. */
sealed class RetrievePasswordResult {
    data object Success : RetrievePasswordResult()
    data class Error(val error: String) : RetrievePasswordResult()
}
