/*
 * Resets a password from a phone number, new password and verification code, and publishes the
 * outcome through LiveData. resetPassword builds the parameters, sends the request with the
 * partition from the injected PartitionManager, and raises the inherited loading flag around it. A
 * response marks success and stores the new credentials. Error code 10021 sets errorState, while
 * other errors take ApiObserver's default handling.
 */
package com.welvidor.ivp.login.code

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welvidor.ivp.login.BaseLoginViewModel
import com.welvidor.ivp.login.R
import app.network.error.ApiException

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import network.HttpClient

import com.welvidor.ivp.core.api.Resource

import rf.ApiRequest

import sf.ApiParams

import user.PasswordStore

import observer.ApiObserver

import com.welvidor.natives.ivp.common.util.PartitionManager

import app.ui2.ToastUtils

@HiltViewModel
class VerificationCodeViewModel @Inject constructor(val partitionManager: PartitionManager) :
    BaseLoginViewModel(partitionManager) {
    /**
     * Set here only to Resource(true), when a reset fails with code 10021.
     */
    var errorState = MutableLiveData<Resource<Boolean>>()
    private val mutableSuccess = MutableLiveData<Resource<Boolean>>()
    val success: LiveData<Resource<Boolean>>
        get() = mutableSuccess

    fun resetPassword(phoneNumber: String, password: String, code: String) {
        val request = ApiParams.buildResetPasswordParams(phoneNumber, password, code)
        // Request 2402 uses the partition value read when the call is built; doFinally clears
        // loading after both success and error, so the flag never stays on.
        HttpClient.getInstance()
            .request(ApiRequest.create(request, 2402, partitionManager.partition.value)
                .doOnSubscribe {
                    loading.value = true
                }.doFinally {
                    loading.value = false
                }).subscribe(object : ApiObserver<Any>() {
                override fun onNext(response: Any) {
                    mutableSuccess.value = Resource(true)
                    ToastUtils.show(R.string.imi_toast_modify_psw_success)
                    // The new password goes to PasswordStore and, with the phone number as
                    // account, to saveAccount.
                    PasswordStore.savePassword(password)
                    saveAccount(phoneNumber, password)
                }

                override fun onResultError(ex: ApiException) {
                    // Error code 10021 is reported through errorState instead of the default handling
                    if (ex.code == 10021) {
                        errorState.value = Resource(true)
                    } else {
                        super.onResultError(ex)
                    }
                }
            })
    }
}
