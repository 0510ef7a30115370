package app.password

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.bindings.PostViewUtils
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.util.PartitionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import app.lazy2.OneShot
import kotlinx.coroutines.CoroutineScope
import util.putCodeParam
import util.putMobileNoParam
import util.putPhoneNoParam
import login.LoginViewModel
import im.auth.ImTokenRepository
import app.coroutine.util.ResultLoader
import javax.inject.Inject

@HiltViewModel
class PasswordViewModel @Inject constructor(
    partitionManager: PartitionManager,
    scope: CoroutineScope,
    sp: SharedPreferences,
    val repository: ResultLoader,
    loggedInUserRepository: LoggedInUserRepository,
    getImTokenRepository: ImTokenRepository,
) : LoginViewModel(
    partitionManager,
    scope,
    sp,
    loggedInUserRepository,
    getImTokenRepository,
) {
    val failureEvent = MutableLiveData<OneShot<Boolean>>()
    val successEvent = MutableLiveData<OneShot<Boolean>>()
    /**
     * This is the same LiveData instance as successEvent, so observers of either name see the same
     * values.
     */
    val modifySuccessEvent = successEvent

    /**
     * cercode and validate are always sent as empty strings.
     */
    suspend fun buildRequestMap(uid: Int, phoneNumber: String) = ImiRequestMap().apply {
        addImei()
        put("cercode", "")
        put("validate", "")
        put("uid", uid)
        putMobileNoParam(phoneNumber, false)
        addVersion()
    }

    /**
     * The first argument goes through putPhoneNoParam. The second is passed through normalizeLower
     * and stored as "newpwd".
     */
    suspend fun submitNewPassword(newPassword: String, confirmPassword: String, smsCode: String) = ImiRequestMap().apply {
        putPhoneNoParam(newPassword)
        put("newpwd", PostViewUtils.normalizeLower(confirmPassword))
        putCodeParam(smsCode)
    }
}
