/*
 * Backs a settings screen with three server calls: logout, the push-notification preference and
 * the personalized toggle. Each runs on the IO dispatcher inside dispatchResponse and yields an
 * HttpResult. The public methods launch in viewModelScope, publish outcomes through LiveData and
 * hand any non-success result to handleError. On success the push and personalized paths store the
 * new value locally; on failure they post the prior setting so an observing switch can revert.
 */
package com.welvidor.natives.ivp.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.base.BaseViewModel as LoadingViewModel
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.handleError
import dagger.hilt.android.lifecycle.HiltViewModel
import com.welvidor.ivp.core.api.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient.mobileService
import network.ApiClient.toWrappedBody
import user.PasswordStore
import user.isPushNotification
import app.ui2.ToastUtils

@HiltViewModel
class SettingViewModel @Inject constructor(private val sp: SharedPreferences) :
    LoadingViewModel() {

    private var _logoutState = MutableLiveData<Resource<Boolean>>()
    val logoutStateLiveData: LiveData<Resource<Boolean>> = _logoutState

    private var _pushNotificationSaved = MutableLiveData<Boolean>()
    val pushNotificationSavedLiveData: LiveData<Boolean> = _pushNotificationSaved

    private var _personalizedState = MutableLiveData<Boolean>()
    val personalizedStateLiveData: LiveData<Boolean> = _personalizedState

    fun logout() {
        // Set before launching so the loading indicator shows at once; it is cleared before
        // branching, so both outcomes end loading.
        loading.value = true
        viewModelScope.launch {
            val result = requestLogout()
            loading.value = false
            // Only success emits to logoutStateLiveData; a failure leaves it unchanged and goes to
            // handleError instead.
            if (result is HttpResult.Success) {
                _logoutState.value = Resource(true)
            } else {
                handleError(result)
            }
        }
    }

    // The server expects flag 0 to enable push notifications and 1 to disable them
    private suspend fun requestSavePushNotificationConfig(receivePush: Boolean = true) =
        withContext(Dispatchers.IO) {
            dispatchResponse {
                val map = hashMapOf<String, Any>(
                    "flag" to if (receivePush) 0 else 1
                )
                mobileService().savePushNotification(body = toWrappedBody(map))
            }
        }

    private suspend fun requestTogglePersonalized(enable: Boolean = true) = withContext(Dispatchers.IO) {
        dispatchResponse {
            // Here 1 enables and 0 disables, the reverse of the push flag mapping above.
            val map = hashMapOf<String, Any>(
                "type" to if (enable) 1 else 0
            )
            mobileService().togglePersonalized(body = toWrappedBody(map))
        }
    }

    private suspend fun requestLogout() = withContext(Dispatchers.IO) {
        dispatchResponse {
            // No parameters are sent, but the empty map is still wrapped into a body.
            val map = hashMapOf<String, Any>()
            mobileService().logout(body = toWrappedBody(map))
        }
    }

    fun savePushNotificationConfig(receivePush: Boolean = true) {
        viewModelScope.launch {
            when (val handlePushResult = requestSavePushNotificationConfig(receivePush)) {
                is HttpResult.Success -> {
                    // The local flag is written only after the server accepts the change, so a
                    // failed request leaves storage as it was.
                    withContext(Dispatchers.IO) {
                        PasswordStore.setPushNotification(receivePush)
                    }
                    _pushNotificationSaved.value = receivePush
                    ToastUtils.showToast("设置成功")
                }
                // Restore state
                else -> {
                    withContext(Dispatchers.IO) {
                        val pushNotification = PasswordStore.getUser().isPushNotification
                        // LiveData.value must be set on the main thread, so the value read on IO
                        // is posted back on Main.
                        withContext(Dispatchers.Main) {
                            _pushNotificationSaved.value = pushNotification
                        }
                    }

                    handleError(handlePushResult)
                }
            }

        }
    }

    fun togglePersonalized(enable: Boolean) {
        viewModelScope.launch {
            when (val result = requestTogglePersonalized(enable)) {
                is HttpResult.Success -> {
                    // Success stores the flag but posts nothing to personalizedStateLiveData.
                    sp.edit().putBoolean("personalized", enable).apply()
                }
                else -> {
                    // Posts the opposite of the request, so a failed attempt to enable emits
                    // false.
                    _personalizedState.value = !enable
                    handleError(result)
                }
            }
        }
    }

}
