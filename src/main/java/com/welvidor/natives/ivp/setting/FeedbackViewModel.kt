/*
 * Validates feedback text and sends it with the current user id, showing a loading state during
 * the request. On success it shows a sent message and sets submitted to true.
 */
package com.welvidor.natives.ivp.setting

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FeedbackViewModel @Inject constructor(
    private val emptyDataUseCase: EmptyDataUseCase,
) : BaseViewModel() {

    private val mutableSubmitted = MutableLiveData<Boolean>()
    val submitted: LiveData<Boolean> = mutableSubmitted

    fun commit(content: String) {
        val userId = UserDao.getUidOrNegative()

        // Without a positive user id the call returns silently, before any toast or loading
        // change.
        if (userId <= 0) return

        // Empty text stops here, so no request is made. Whitespace-only text still passes this
        // check.
        if (TextUtils.isEmpty(content)) {
            _toast.value = UiText.StringResource(R.string.imi_input_tip)
            return
        }

        loading.value = true

        val map = Mobile.proposeRequest(userId, content)
        viewModelScope.launch {
            // The following also step clears loading on the raw result before onSuccessElse runs,
            // so loading ends whatever the outcome.
            emptyDataUseCase.doRequest(1072, map)
                .also { loading.value = false }
                .onSuccessElse {
                    _toast.value = UiText.StringResource(R.string.imi_send_ok)
                    mutableSubmitted.value = true
                }
        }
    }

}
