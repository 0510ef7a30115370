/*
 * Adds the code-request step to the base login view model. login either asks for a captcha
 * straight away or shows loading and launches LoginRequest. That request builds its body through
 * requestTicket and reports back through hideLoading and showError. A captcha request reaches the
 * UI as a new Event(true) on result, and the shown code never posts false.
 */
package login2

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.util.PartitionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetVerificationCodeResult
import im.auth.ImTokenRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import util.putMobileNoParam
import login.LoginViewModel as BaseLoginViewModel

@HiltViewModel
class LoginViewModel @Inject constructor(
    partitionManager: PartitionManager,
    coroutineScope: CoroutineScope,
    sp: SharedPreferences,
    loggedInUserRepository: LoggedInUserRepository,
    tokenRepository: ImTokenRepository
) : BaseLoginViewModel(
    partitionManager,
    coroutineScope,
    sp,
    loggedInUserRepository,
    tokenRepository
) {
    /**
     * Keeps its own reference to the preferences, because the constructor parameter is only passed
     * on to the base class.
     */
    private val prefs = sp

    /**
     * Adds fields in a fixed order: addImei first, then the two fixed keys, uid, the account
     * through putMobileNoParam with false, ticket, and addVersion last. The body of this method
     * makes no suspending calls.
     */
    suspend fun requestTicket(
        uid: Int,
        account: String,
        ticket: String
    ): ImiRequestMap {
        val request = ImiRequestMap()
        request.addImei()
        request.put("cercode", "")
        request.put("validate", "")
        request.put("uid", uid)
        request.putMobileNoParam(account, false)
        request.put("ticket", ticket)
        request.addVersion()
        return request
    }

    private val mutableResult = MutableLiveData<Event<Boolean>>()
    val result: LiveData<Event<Boolean>>
        get() = mutableResult


    /**
     * The code request's answer: result 2 with showImageCode 1 asks for a captcha through result;
     * any other answer shows the server's message, if it sent one.
     */
    fun showError(data: NetVerificationCodeResult) {
        // Only result 2 together with showImageCode 1 asks for a captcha. For example, result 2
        // with showImageCode 0 falls through to the message branch. If there is no message,
        // nothing is shown.
        if (data.result == 2 && data.showImageCode == 1) {
            mutableResult.value = Event(true)
        } else {
            data.message?.let { _toast.value = UiText.DynamicString(it) }
        }
    }

    fun login(account: String, ticket: String) {
        // An empty ticket with the stored login_captcha flag set asks for a captcha and sends
        // nothing, and loading is never shown then. With the flag unset, an empty ticket is still
        // sent.
        if (ticket.isEmpty() && prefs.getBoolean("login_captcha", false)) {
            mutableResult.value = Event(true)
            return
        }
        showLoading()

        // Runs in viewModelScope, so the request is cancelled if the view model is cleared before
        // it finishes.
        viewModelScope.launch {
            LoginRequest(
                viewModel = this@LoginViewModel,
                account = account, ticket = ticket
            )
                .invoke()
        }
    }
}
