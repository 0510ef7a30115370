package com.welvidor.natives.ivp.teenager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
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
     * LiveData keeps the latest event and delivers it again to any observer that subscribes later.
     */
    private val _events = MutableLiveData<TeenagerPasswordEvent>()
    val events: LiveData<TeenagerPasswordEvent> = _events

    /**
     * Both password calls go through this one request, and only the type number differs.
     */
    private suspend fun sendPasswordRequest(password: String, type: Int) =
        emptyDataUseCase(2414, Mobile.passwordRequest(type, password))

    fun setPassword(password: String) {
        loading.value = true
        viewModelScope.launch {
            // Setting a password always sends type 3, while verification passes the caller's type
            // through.
            val result = sendPasswordRequest(password, 3)
            // Loading is cleared before the result is checked, so it turns off on every outcome.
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
