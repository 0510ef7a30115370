/*
 * Holds the password-change entry point: modifyPassword hands the filled request map and request
 * code to a ChangePasswordContinuation, which sends it through the injected ResultLoader and
 * writes results back here.
 */
package app.account2

import androidx.lifecycle.viewModelScope
import app.coroutine.util.ResultLoader
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BlacklistViewModel @Inject constructor(
    val apiService: ResultLoader,
) : BaseViewModel() {

    /** Sends the old/new password request (ModifyPasswordHandler fills requestMap). */
    fun modifyPassword(requestMap: ImiRequestMap, requestCode: Int) {
        // Running in viewModelScope ties the request to this view model's lifetime.
        viewModelScope.launch {
            ChangePasswordContinuation(this@BlacklistViewModel, requestMap, requestCode)()
        }
    }
}
