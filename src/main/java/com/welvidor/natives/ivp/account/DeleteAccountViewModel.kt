/*
 * Drives the account-deletion screen: one call asks the backend to send a verification code to a
 * phone number, and the other submits that number with the received code to delete the account.
 * Both calls go through the injected EmptyDataUseCase on viewModelScope with the same user id.
 * Their results reach the UI through event and the inherited toast LiveData.
 */
package com.welvidor.natives.ivp.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    private val emptyDataUseCase: EmptyDataUseCase,
) : BaseViewModel() {

    /**
     * Read once at construction, so both requests carry the id of the user who was current when
     * this view model was created, even if that changes later.
     */
    private val userId = UserDao.getUidOrNegative()

    private var _event = MutableLiveData<Event<Boolean>>()
    val event: LiveData<Event<Boolean>> = _event

    fun deleteAccount(phoneNum: String, code: String) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["mobileNo"] = phoneNum
            params["code"] = code
            params["userId"] = userId
            // request code of the account deletion api
            emptyDataUseCase(2438, params).onSuccessElse {
                _event.value = Event(true)
            }
        }
    }

    fun sendVerificationCode(phoneNum: String) {
        viewModelScope.launch {
            val params = HashMap<String, Any>()
            params["mobileNo"] = phoneNum
            params["userId"] = userId
            // request code of the deletion verification code api
            emptyDataUseCase(2437, params).onSuccessElse {
                _toast.value = UiText.DynamicString("验证码已发送")
            }
        }
    }
}
