/*
 * Runs login requests for the login screen on viewModelScope and reports their outcomes through
 * LiveData. autoLogin replays a saved login token and posts true or false to loginResult2,
 * removing the saved account when the server answers with an error code. requestOneTapLogin trades
 * a one-tap token for a mobile number and check code, then continues the login through
 * reqLoginByCode. It toggles loading around the request and sets loginFailed when the exchange
 * fails.
 */
package com.welvidor.ivp.login.login

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.response.OneKeyLoginResponse
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchError
import com.welvidor.natives.ivp.common.http.withResponseDispatcher as executeRawRequest
import com.welvidor.natives.ivp.common.http.executeRequest
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.util.AccountDao
import com.welvidor.natives.ivp.common.util.PartitionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    partitionManager: PartitionManager,
    appScope: CoroutineScope,
    @DefaultPrefs sp: SharedPreferences,
) : ThirdPartyViewModel(partitionManager, appScope, sp) {

    /**
     * Holds no value until the first autoLogin finishes, so observers receive nothing before then.
     */
    private var mutableLoginResult2 = MutableLiveData<Boolean>()
    val loginResult2: LiveData<Boolean> = mutableLoginResult2

    fun autoLogin(accountInfo: AccountInfo) {
        val params = getLoginMap(loginToken = accountInfo.loginToken)
        viewModelScope.launch {
            // The raw-dispatch variant hands the whole result to onGetLoginResult, which takes
            // three callbacks: success, error code with message, and exception.
            val result = executeRawRequest {
                NetManager.mobileService.login(params = NetManager.createStampedRequestBody(params))
            }
            onGetLoginResult(
                result,
                {
                    mutableLoginResult2.value = true
                },
                { code, msg ->
                    AccountDao.deleteAccountByUserId(accountInfo.userId)
                    mutableLoginResult2.value = false
                },
                { exception ->
                    mutableLoginResult2.value = false
                }
            )
        }
    }

    fun requestOneTapLogin(token: String) {
        // Set before the coroutine starts and cleared as soon as the request returns, before the
        // result is examined.
        loading.value = true
        val request = Mobile.tokenRequest(token, "YOUR_APP_ID")
        viewModelScope.launch {
            val result = executeRequest {
                NetManager.mobileService.oneTapLoginInfo(body = NetManager.createStampedRequestBody(request))
            }
            loading.value = false
            // Success continues the login, Failure flags loginFailed, and any other result kind
            // goes to dispatchError with loginFailed left untouched.
            when (result) {
                is HttpResult.Success -> {
                    // The cast assumes the success payload is a OneKeyLoginResponse. Any other
                    // payload type throws a ClassCastException.
                    val data = result.data as OneKeyLoginResponse
                    reqLoginByCode(data.mobile, data.checkCode)
                }
                is HttpResult.Failure -> {
                    loginFailed.value = true
                }
                else -> dispatchError(result)
            }
        }
    }

    /**
     * Although declared after requestOneTapLogin, it is initialized during construction, before
     * any request can complete.
     */
    val loginFailed = MutableLiveData<Boolean>()
}
