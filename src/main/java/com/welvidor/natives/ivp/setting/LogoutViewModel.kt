/*
 * Asks the server to log the user out while showing a loading state. On success it posts a true
 * Event on logoutResult and withdraws the privacy status. Only when ProtocolUtils.mode is 1111
 * does it also wipe the stored QqLoginPrefs. Any failure goes to dispatchResponse instead.
 */
package com.welvidor.natives.ivp.setting

import androidx.datastore.core.DataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.login.util.PrivacyStatusManager
import com.welvidor.natives.ivp.QqLoginPrefs
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.common.util.ProtocolUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LogoutViewModel @Inject constructor(
    private val qqLoginPrefsStore: DataStore<QqLoginPrefs>,
    private val privacyStatusManager: PrivacyStatusManager,
    private val emptyDataUseCase: EmptyDataUseCase,
) : BaseViewModel() {

    private val mutableLogoutResult = MutableLiveData<Event<Boolean>>()
    val logoutResult: LiveData<Event<Boolean>> = mutableLogoutResult

    fun logout() {
        loading.value = true
        viewModelScope.launch {
            val result = emptyDataUseCase.doRequest(2445)
            loading.value = false

            if (result is HttpResult.Success) {
                // The event is posted before the cleanup below, so active observers react while
                // the withdraw call and the preference wipe are still pending.
                mutableLogoutResult.value = Event(true)
                privacyStatusManager.withdraw()
                if (ProtocolUtils.mode == 1111) {
                    // toBuilder().clear() resets every field, so the store keeps an empty prefs
                    // message rather than being removed.
                    qqLoginPrefsStore.updateData { qqLoginPrefs ->
                        qqLoginPrefs.toBuilder().clear().build()
                    }
                }
            } else {
                dispatchResponse(result)
            }
        }
    }
}
