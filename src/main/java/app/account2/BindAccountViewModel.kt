/*
 * Drives binding a mobile number to the logged-in account: the UI requests a code, may resend it,
 * and then submits the number and code, while read-only state flows expose loading, step,
 * visibility and skip status. Requests are built from the stored uid and sent through the injected
 * ResultLoader. Launched work lives in viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
package app.account2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import util.mapState
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.util.AccountUtils
import com.welvidor.natives.ivp.sdk.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import app.coroutine.util.ResultLoader
import app.ui2.ToastUtils
import util.putCodeParam
import util.putMobileNoParam

@HiltViewModel
class BindAccountViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val userRepository: LoggedInUserRepository,
    val bindDataSource: ResultLoader,
    val networkApi: ResultLoader,
) : BaseViewModel() {
    /**
     * A missing navigation argument is treated as false, meaning the screen was not reached from
     * the login flow.
     */
    val isFromLogin = savedStateHandle.get<Boolean>("isFromLogin") ?: false

    /**
     * This flow has no replay and no buffer, so an emit with no active collector is dropped, and a
     * Close sent before the UI starts collecting is lost.
     */
    val _events = MutableSharedFlow<Event>()
    val events = _events.asSharedFlow()
    val _skipBind = MutableStateFlow(false)
    val skipBind = _skipBind.asStateFlow()
    var loginJob: Job? = null
    val _loading = MutableStateFlow(false)
    val isLoading = _loading.asStateFlow()
    val _step = MutableStateFlow(0)
    val step = _step.asStateFlow()
    val _visible = MutableStateFlow(true)
    val visible = _visible.asStateFlow()

    /**
     * Follows the uid held in user preferences as a state flow scoped to this view model.
     */
    val userId = userRepository.userPreferencesState.mapState(viewModelScope) { it.uid }

    /** Sends the verification code to [mobile] (an 11-digit number, and only before the code step). */
    fun getVerifyCode(mobile: String) = MobileInputHandler(this, 0)(mobile)

    /** Sends the verification code to [mobile] again. */
    fun getVerifyCodeAgain(mobile: String) {
        // This goes through bindRequestCoroutine, which uses its argument as the mobile number of
        // the verify request.
        viewModelScope.launch { bindRequestCoroutine(mobile) }
    }

    /** Binds [mobile] with its [verifyCode] to this account. */
    fun bindMobile(mobile: String, verifyCode: String) {
        viewModelScope.launch { BindMobileContinuation(this@BindAccountViewModel, mobile, verifyCode, isFromLogin)() }
    }

    suspend fun checkBindStatus() {
        val accountInfo = withContext(Dispatchers.IO) {
            AccountUtils.findAccountByUserId(userRepository.uid())
        }
        val openId = accountInfo?.openId.orEmpty()
        // A missing account gives an empty openId, so binding is skipped when coming from login or
        // when no openId is stored; otherwise the user is told and the screen is asked to close.
        if (isFromLogin || openId.isEmpty()) {
            _skipBind.value = true
        } else {
            ToastUtils.showToastResource(R.string.imi_bind_setpsw)
            _events.emit(Event.Close)
        }
    }

    suspend fun buildBindRequest(
        uid: Int,
        mobile: String,
        verifyCode: String,
        bindAndLogin: Boolean,
    ): ImiRequestMap {
        return ImiRequestMap().apply {
            put("uid", uid)
            putMobileNoParam(mobile, false)
            putCodeParam(verifyCode)
            addImei()
            addImsi()
            addFromType()
            addVendorId()
            // The bindAndLogin key is added only when the flag is true, so otherwise it is absent
            // rather than 0.
            if (bindAndLogin) put("bindAndLogin", 1)
        }
    }

    suspend fun buildVerifyRequest(uid: Int, mobile: String): ImiRequestMap {
        return ImiRequestMap().apply {
            addImei()
            put("cercode", "")
            put("uid", uid)
            putMobileNoParam(mobile, false)
            put("packageName", "")
            put("validate", "")
            addFromType()
            addVendorId()
        }
    }

}
