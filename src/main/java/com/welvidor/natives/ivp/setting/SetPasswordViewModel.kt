/*
 * Handles a set-password screen with two actions, each launched in viewModelScope, that call a use
 * case and report back through LiveData events and the base toast. getBindMobilePrize claims a
 * prize and, inside its ifSuccessElse block, shows a toast and posts true on prizeEvent.
 * requestSetPassword sends an encrypted change-password request and branches on the response code.
 * Only a 200 posts to passwordEvent. The two actions share no state and need no call order.
 */
package com.welvidor.natives.ivp.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.login.util.encryptPassword
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.common.util.AccountDao
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class SetPasswordViewModel @Inject constructor(
    private val newUserTaskPrizeUseCase: NewUserTaskPrizeUseCase,
    private val emptyDataUseCase: EmptyDataUseCase,
) : BaseViewModel() {

    /**
     * Private and mutable so only this view model writes it, while the screen observes the same
     * object through the read-only prizeEvent.
     */
    private var mutablePrizeEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val prizeEvent: LiveData<Event<Boolean>> = mutablePrizeEvent

    private var mutablePasswordEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val passwordEvent: LiveData<Event<Boolean>> = mutablePasswordEvent

    fun getBindMobilePrize() {
        viewModelScope.launch {
            newUserTaskPrizeUseCase
                .claimPrize()
                .ifSuccessElse {
                    ToastUtil.showShortResource(R.string.imi_bind_newmissonprized)
                    // Setting value requires the main thread, which viewModelScope's launch uses
                    // by default on Android.
                    mutablePrizeEvent.value = Event(true)
                }
        }
    }

    fun requestSetPassword(password: String) {
        viewModelScope.launch {
            val userId = UserDao.getUidOrNegative()
            val email = ""
            // Only the encrypted form of the password goes into the request; userId is reused
            // below for AccountDao.
            val request = Mobile.changePasswordRequest(userId, email, password.encryptPassword())
            emptyDataUseCase.doRequestWithResponseInfo(2176, request)
                .onSuccessElse {
                    // 200: password set, 201: old password rejected
                    when (it.data.code) {
                        // Only 200 updates AccountDao and fires passwordEvent. Any code other than
                        // 200 or 201 shows no toast and posts no event.
                        200 -> {
                            _toast.value = UiText.StringResource(R.string.imi_toast_set_psw_success)
                            AccountDao.updatePassword(userId, password)
                            mutablePasswordEvent.value = Event(true)
                        }
                        201 -> {
                            _toast.value = UiText.StringResource(R.string.imi_toast_old_psw_error)
                        }
                    }
                }
        }
    }

}
