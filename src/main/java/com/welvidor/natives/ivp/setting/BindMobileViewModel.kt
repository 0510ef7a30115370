/*
 * Runs the bind-mobile screen: it asks for an SMS code, sends the mobile number and code to be
 * bound, and claims a new-user prize. bindMobile checks the code locally, sends the request in
 * viewModelScope, and only on HttpResult.Success saves the number to both LoggedInUserRepository
 * and UserDao. It then looks up the stored account's openId on the IO dispatcher to pick which
 * result to publish. Results reach the UI through bindSuccess, the Event-wrapped bindEvent and
 * prizeEvent, and the inherited _toast. isFromLogin and user are read once, when the view model is
 * built.
 */
package com.welvidor.natives.ivp.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.http.onSuccessElse
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.common.util.AccountDao
import com.welvidor.natives.ivp.common.util.PartitionManager
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@HiltViewModel
class BindMobileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val newUserTaskPrizeUseCase: NewUserTaskPrizeUseCase,
    private val partitionManager: PartitionManager,
    private val emptyDataUseCase: EmptyDataUseCase,
) : BaseViewModel() {
    /**
     * Defaults to false when the saved state has no such key.
     */
    private val isFromLogin = savedStateHandle.get<Boolean>("isFromLogin") ?: false
    /**
     * Taken once at construction, so later changes in UserDao are not seen here; the send-code
     * request and the account lookup use this uid, while the bind request asks the repository.
     */
    private val user: User = UserDao.getUser()

    private val _bindSuccess = MutableLiveData<Boolean>()
    val bindSuccess: LiveData<Boolean> = _bindSuccess

    private val _bindEvent = MutableLiveData<Event<Boolean>>()
    val bindEvent: LiveData<Event<Boolean>> = _bindEvent

    private val _prizeEvent = MutableLiveData<Event<Boolean>>()
    val prizeEvent: LiveData<Event<Boolean>> = _prizeEvent

    fun bindMobile(mobile: String, code: String) {
        // Only emptiness is checked here: the mobile is not validated, and a blank code shows a
        // toast with no request sent.
        if (code.isEmpty()) {
            ToastUtil.showShortResource(R.string.imi_need_verify_num)
            return
        }

        viewModelScope.launch {
            val uid = loggedInUserRepository.uid()
            val map = createBindMobileParams(uid, mobileNo = mobile, code = code)
            val bindInfo = emptyDataUseCase.doRequest(2171, map)
            // Any non-success result ends the coroutine silently, so no LiveData fires and the
            // stored mobile stays unchanged.
            if (bindInfo !is HttpResult.Success) {
                return@launch
            }
            loggedInUserRepository.updateMobile(mobile)
            UserDao.setMobileNo(mobile)

            // The lookup runs on IO, and execution then returns to viewModelScope's main
            // dispatcher, where the LiveData values below are set.
            val openId = withContext(Dispatchers.IO) {
                AccountDao.findAccount(user.uid, partitionManager.currentPartition.id)
            }?.openId ?: ""
            // A missing account and a null openId both count as empty. From login, bindEvent
            // always fires; otherwise an account with an openId gets a toast plus bindSuccess =
            // true.
            if (isFromLogin || openId.isEmpty()) {
                _bindEvent.value = Event(true)
            } else {
                ToastUtil.showShortResource(R.string.imi_bind_setpsw)
                _bindSuccess.value = true
            }
        }
    }

    private fun createBindMobileParams(
        uid: Int,
        mobileNo: String,
        code: String,
    ): HashMap<String, Any> {
        // Call-specific fields go in first, then the helpers add the shared fields.
        return ImiRequestMap().apply {
            put("uid", uid)
            put("mobileNo", mobileNo)
            put("code", code)
            addImei()
            addImsi()
            addFromType()
            addVendorId()
        }
    }

    fun getBindMobilePrize() {
        viewModelScope.launch {
            newUserTaskPrizeUseCase.claimPrize()
                .ifSuccessElse { onPrizeClaimed(it) }

            // Fires whether or not the claim succeeded; only the success toast depends on the
            // result.
            _prizeEvent.value = Event(true)
        }
    }

    private fun onPrizeClaimed(prize: HttpResult.Success<*>) {
        ToastUtil.showShortResource(R.string.imi_bind_newmissonprized)
    }

    private fun createSendCodeParams(uid: Int, mobileNo: String): HashMap<String, Any> {
        return ImiRequestMap().apply {
            addImei()
            put("cercode", "")
            put("uid", uid)
            put("mobileNo", mobileNo)
            put("packageName", "")
            put("validate", "")
            addFromType()
            addVendorId()
        }
    }

    // 获取短信验证码
    fun requestSendVerificationCode(mobile: String) {
        // The map is built before the coroutine starts, using the uid snapshot in user.
        val map = createSendCodeParams(user.uid, mobileNo = mobile)
        viewModelScope.launch {
            emptyDataUseCase.doRequest(2170, map)
                .onSuccessElse { onCodeSent(mobile, it) }
        }
    }

    private fun onCodeSent(mobile: String, success: HttpResult.Success<*>) {
        // Formats the mobile into the string resource and shows it through the base class's toast
        // LiveData.
        _toast.value = UiText.StringResource(R.string.imi_activity_bind_check, mobile)
    }
}
