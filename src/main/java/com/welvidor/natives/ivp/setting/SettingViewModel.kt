/*
 * Drives the settings screen by sending each change to the server and updating local state only
 * once the server replies. Profile fields are read from the logged-in user's preferences flow and
 * exposed as separate LiveData. After a successful request the code writes the new value to the
 * repository, UserDao, AccountDao, SharedPreferences or CommonData. After a failed one it resets
 * the affected switch LiveData to the opposite value and passes the result to dispatchFailure.
 * Version results and the mystery-card prompt both go out on versionEvent, and `loading` is raised
 * only around the gender change and the avatar upload.
 */
package com.welvidor.natives.ivp.setting

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.ivp.core.data.model.toModel
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.multipartMediaType
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchFailure
import com.welvidor.natives.ivp.common.http.dispatchRequest as dispatchInfo
import com.welvidor.natives.ivp.common.http.withResponseDispatcher
import com.welvidor.natives.ivp.common.http.dispatchResponse
import com.welvidor.natives.ivp.common.http.onAnyAndDispatch
import com.welvidor.natives.ivp.common.http.onError
import com.welvidor.natives.ivp.common.http.onErrorAndDispatch
import com.welvidor.natives.ivp.common.http.onFailure
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.http.protocol.RequestParams
import com.welvidor.natives.ivp.common.usecase.EmptyDataUseCase
import com.welvidor.natives.ivp.common.usecase.QueryVersionInfoUseCase
import com.welvidor.natives.ivp.common.util.AccountDao
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * 设置界面的 ViewModel
 */
@HiltViewModel
class SettingViewModel @Inject constructor(
    @DefaultPrefs private val sp: SharedPreferences,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val modifyUserInfoUseCase: ModifyUserInfoUseCase,
    private val versionUseCase: QueryVersionInfoUseCase,
    private val emptyDataUseCase: EmptyDataUseCase,
) : BaseViewModel() {
    /**
     * User snapshot read once when the ViewModel is created; its uid keys every setting request,
     * and its hide value seeds the mystery state.
     */
    private val user = UserDao.getUser()

    /**
     * Only written when the server rejects a change, to push the switch back to the opposite of
     * the requested value; on success the value is kept in SharedPreferences instead.
     */
    private var _personalized = MutableLiveData<Boolean>()
    val personalized: LiveData<Boolean> = _personalized

    /**
     * asLiveData collects the preferences flow only while something observes one of the mapped
     * fields.
     */
    private val userPrefs = loggedInUserRepository.userPreferencesState.asLiveData()
    /**
     * distinctUntilChanged means a preferences update that leaves this field unchanged does not
     * notify its observers.
     */
    val avatarUrl = userPrefs.map { it.basicInfo.avatarUrl }.distinctUntilChanged()
    val nickname = userPrefs.map { it.basicInfo.nickname }.distinctUntilChanged()
    val gender = userPrefs.map { it.basicInfo.gender }.distinctUntilChanged()
    val mobile = userPrefs.map { it.basicInfo.mobile }.distinctUntilChanged()
    val pushOff = userPrefs.map { it.loggedInInfo.pushDisable }.distinctUntilChanged()

    /**
     * Carries both NewVersion results and the ShowMysteryCard prompt, so observers must branch on
     * the event type.
     */
    private var _versionEvent = MutableLiveData<SettingEvent>()
    val versionEvent: LiveData<SettingEvent> = _versionEvent

    private var _conchState = MutableLiveData<Boolean>()
    val conchState: LiveData<Boolean> = _conchState

    private var _billboard = MutableLiveData<Boolean>()
    val billboard: LiveData<Boolean> = _billboard

    /**
     * 修改性别
     */
    fun modifyGender(gender: Int) {
        loading.value = true
        viewModelScope.launch {
            val result = modifyUserInfoUseCase.modifyGender(gender)
            // Cleared before the result is checked, so the spinner stops on both success and
            // failure.
            loading.value = false
            if (result is HttpResult.Success) {
                // The local gender changes only after the server accepts it.
                loggedInUserRepository.updateGender(gender)
            } else {
                dispatchFailure(result)
            }
        }
    }

    /**
     * 版本升级检测
     */
    fun queryVersionInfo(map: HashMap<String, Any>) {
        viewModelScope.launch {
            withResponseDispatcher { versionUseCase.query(map) }
                .onSuccess {
                    // Only a body code of 200 is turned into a model; any other code, and the
                    // onError branch, emit NewVersion(null), so the observer still receives an
                    // event.
                    val versionInfo = if (it.data.code == 200) {
                        it.data.toModel()
                    } else {
                        null
                    }
                    _versionEvent.value = SettingEvent.NewVersion(versionInfo)
                }
                .onError {
                    _versionEvent.value = SettingEvent.NewVersion(null)
                }
        }
    }

    /**
     * The value is inverted: flag = true (push on) sends "flag" = 0, and false sends 1, to request
     * 2452.
     */
    private suspend fun requestFlag(flag: Boolean = true): HttpResult<*> {
        val map = hashMapOf<String, Any>(
            "flag" to if (!flag) 1 else 0,
        )
        return emptyDataUseCase.doRequest(2452, map)
    }

    /**
     * Not inverted, unlike requestFlag: type = true sends "type" = 1 to request 2465.
     */
    private suspend fun requestType(type: Boolean = true): HttpResult<*> {
        val map = hashMapOf<String, Any>(
            "type" to if (type) 1 else 0,
        )
        return emptyDataUseCase.doRequest(2465, map)
    }

    /**
     * 保存推送通知开关设置
     */
    fun savePushNotificationConfig(
        flag: Boolean = true,
    ) {
        viewModelScope.launch {
            val result = requestFlag(flag)
            if (result is HttpResult.Success) {
                // Stores the state the user asked for, not a value read back from the server.
                loggedInUserRepository.togglePush(flag)
                ToastUtil.showShortIfNotEmpty("设置成功")
            } else {
                dispatchFailure(result)
            }
        }
    }

    /**
     * Suspends, so the caller must invoke it from a coroutine.
     */
    suspend fun checkModifyUserInfo(): Boolean {
        return modifyUserInfoUseCase.todayModifiedNickname()
    }

    private var _mysteryState = MutableLiveData<Boolean>()
    val mysteryState: LiveData<Boolean> = _mysteryState
    /**
     * Latest known hide value; publishMysteryState treats 1 as hidden and any other value as
     * shown.
     */
    private var hide: Int = user.hide
    fun toggleMystery() {
        viewModelScope.launch {
            // The body is built from the user-only parameters plus a request stamp before the
            // toggle call.
            dispatchInfo {
                val rp = Mobile.userOnlyRequest()
                val requestBody = NetManager.createStampedRequestBody(rp)
                NetManager.mobileService.toggleMystery(body = requestBody)
            }.onSuccess {
                // The server decides the new value, so the state comes from the response rather
                // than from flipping the local value.
                hide = it.data.hide
                UserDao.setHide(hide)
                publishMysteryState()
            }.onFailure {
                // Every outcome republishes the last known state, so a switch the user flipped
                // snaps back unless the server confirmed a change.
                publishMysteryState()
                // Code 501 opens the mystery card prompt instead of the generic failure handling.
                if (it.code == 501) {
                    _versionEvent.value = SettingEvent.ShowMysteryCard
                } else {
                    dispatchFailure(it)
                }
            }.onErrorAndDispatch {
                publishMysteryState()
            }
        }
    }

    fun toggleOnBillboard(on: Boolean) {
        viewModelScope.launch {
            // Key 1 is the billboard setting; on sends 1 and off sends 0.
            postSetting(1, if (on) 1 else 0)
                .onSuccess {
                    _billboard.value = on
                    _toast.value = UiText.StringResource(com.welvidor.natives.ivp.sdk.R.string.imi_toast_modify_setting_switch)
                    // The value stored is the inverse of the switch: turning the billboard on
                    // stores false.
                    CommonData.setBillboardType(!on)
                }.onAnyAndDispatch {
                    // In the outcomes handled by onAnyAndDispatch, the switch is reset to the
                    // opposite of the requested value.
                    _billboard.value = !on
                }
        }
    }

    fun togglePersonalized(on: Boolean) {
        viewModelScope.launch {
            val result = requestType(on)
            if (result is HttpResult.Success) {
                // apply() writes asynchronously and keeps the confirmed choice under the
                // "personalized" key.
                sp.edit().putBoolean("personalized", on).apply()
            } else {
                _personalized.value = !on
                dispatchFailure(result)
            }
        }
    }

    /**
     * Both the conch and billboard toggles share request 2387, and the key selects which setting
     * the value applies to.
     */
    private suspend fun postSetting(key: Int, value: Int): HttpResult<*> {
        val map = Mobile.settingRequest(user.uid, key, value)
        return emptyDataUseCase.doRequest(2387, map!!)
    }

    fun toggleUseConch(on: Boolean) {
        viewModelScope.launch {
            // Key 0 is inverted: on sends 0 and off sends 1, while _conchState and CommonData
            // receive the unflipped `on`.
            postSetting(0, if (on) 0 else 1)
                .onSuccess {
                    _conchState.value = on
                    _toast.value = UiText.StringResource(com.welvidor.natives.ivp.sdk.R.string.imi_toast_modify_setting_switch)
                    CommonData.setGamePayType(on)
                }.onAnyAndDispatch {
                    _conchState.value = !on
                }
        }
    }

    private fun publishMysteryState() {
        _mysteryState.value = hide == 1
    }

    /**
     * Uploads the file as type 1 for the current user id, then updates the repository and both
     * DAOs with the returned URL.
     */
    fun uploadAvatar(file: File) {
        loading.value = true
        viewModelScope.launch {
            val uid = UserDao.getUserId()
            val result = withResponseDispatcher {
                NetManager.imageService.uploadImage(
                    type = 1,
                    userId = uid,
                    requeststamp = RequestParams.a(),
                    fileName = file.name,
                    requestBody = file.asRequestBody(multipartMediaType()),
                )
            }
            loading.value = false
            Timber.k("result: $result")
            // A request-level failure is dispatched and stops here, so no local avatar changes.
            if (result !is HttpResult.Success) {
                dispatchFailure(result)
                return@launch
            }

            val data = result.data
            val imageUrl = data.url
            // A response with a code other than 200, or with no URL, is also treated as failure;
            // the server's message is toasted only if it has one.
            if (data.code != 200 || imageUrl.isNullOrEmpty()) {
                val message = data.message
                if (!message.isNullOrEmpty()) {
                    ToastUtil.showShortIfNotEmpty(message)
                }
                return@launch
            }

            ToastUtil.showShortResource(com.welvidor.natives.ivp.sdk.R.string.imi_toast_modify_profile_headprotrait_ok)

            // The repository update runs on the current dispatcher, and the two DAO writes that
            // follow are moved to the IO dispatcher.
            loggedInUserRepository.updateAvatar(imageUrl)
            withContext(Dispatchers.IO) {
                AccountDao.updateAvatar(uid, imageUrl)
                UserDao.setAvatarUrl(imageUrl)
            }
        }
    }
}
