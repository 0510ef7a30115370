/*
 * Submits an exchange code for the user id that UserDao held when the view model was created, and
 * turns the outcome into a toast. Success also posts a true Event on result. Codes 501 and 502
 * each show their own exchange message, and every other failure goes to dispatchResponse. No
 * loading state is shown for this request.
 */
package com.welvidor.natives.ivp.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onFailureElse
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ExchangeCodeViewModel @Inject constructor(
    private val emptyDataUseCase: EmptyDataUseCase,
) : BaseViewModel() {

    /**
     * The id is read once at construction, so every later request reuses it even if the stored
     * user changes.
     */
    private val userId = UserDao.getUidOrNegative()
    private val mutableResult = MutableLiveData<Event<Boolean>>()
    val result: MutableLiveData<Event<Boolean>> = mutableResult

    fun requestExchange(code: String) {
        val map = Mobile.codeRequest(userId, code)
        viewModelScope.launch {
            emptyDataUseCase.doRequest(2135, map)
                .onSuccess {
                    _toast.value = UiText.StringResource(R.string.imi_exchangecode_success)
                    mutableResult.value = Event(true)
                }
                .onFailureElse {
                    // Only failure codes 501 and 502 are handled here, and on these paths result
                    // receives no value.
                    when (it.code) {
                        501 -> {
                            _toast.value = UiText.StringResource(R.string.imi_exchangecode_exchanged)
                        }
                        502 -> {
                            _toast.value = UiText.StringResource(R.string.imi_exchangecode_failed)
                        }
                        else -> {
                            dispatchResponse(it)
                        }
                    }
                }
        }
    }
}
