/*
 * Backs the profile and privacy settings screen. Profile fields are derived from the logged-in
 * user repository's preference flow as LiveData or StateFlow. Actions launch in viewModelScope and
 * report through MutableLiveData pairs (loading, hide, toast, dialog) or through toasts. The hide
 * switch keeps its own hideValue, seeded from the user snapshot taken at construction, and
 * hideStatus is recomputed from it on success, failure and error. Sex and avatar changes set
 * loading first and clear it once the request returns; the avatar upload itself runs in
 * UploadAvatarContinuation.
 */
package app.account2

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.common.util.UserLevelUtils
import app.coroutine.util.ResultLoader
import app.auth.RoomDataStore
import app.solsatix.RoomSettingManager
import util.mapState
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import com.welvidor.ivp.core.data.model.VersionInfo
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchRequest
import com.welvidor.natives.ivp.common.http.onErrorAndDispatch
import com.welvidor.natives.ivp.common.http.onFailure
import com.welvidor.natives.ivp.common.http.onSuccess
import com.welvidor.natives.ivp.common.http.dispatchFailure
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.user.UserDao
import kotlinx.coroutines.launch
import android.content.Intent
import app.ui2.ToastUtils
import com.welvidor.ivp.core.api.model.NetVersionInfo
import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.core.data.model.toModel
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.usecase.QueryVersionInfoUseCase
import com.welvidor.natives.ivp.common.util.AccountUtils
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.setting.IvpEditNickActivity
import app.network.error.requestRaw
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.AppUtils

@HiltViewModel
class PrivacySettingsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val sp: SharedPreferences,
    val loggedInUserRepository: LoggedInUserRepository,
    private val liveRoomRepository: NicknameRequester,
    val mediaRepository: RoomDataStore,
    val apiService: ResultLoader,
    private val roomSettingManager: RoomSettingManager,
) : BaseViewModel() {
    /**
     * A missing saved-state key counts as false.
     */
    val launchedFromRequestWindow = savedStateHandle.get<Boolean>("request_window") ?: false
    /**
     * A snapshot taken once at construction: its uid is used by updateSetting, accountNick and
     * checkUpdate even if the user changes later, and its hide value seeds hideValue.
     */
    private val user: User = CommonUtils.getUser()
    val loadingState = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingState

    /**
     * asLiveData collects the preference flow only while the LiveData has active observers.
     */
    private val preferencesLiveData = loggedInUserRepository.userPreferencesState.asLiveData()

    /**
     * distinctUntilChanged on each mapped field keeps observers from being notified again when
     * another preference field changes but this one does not; null preferences give an empty
     * nickname.
     */
    val userName: LiveData<String> = preferencesLiveData.map { preferences ->
        preferences?.basicInfo?.nickname.orEmpty()
    }.distinctUntilChanged()

    val userId: LiveData<Int?> = preferencesLiveData.map { preferences ->
        preferences?.uid
    }.distinctUntilChanged()

    /**
     * Every "_1." becomes "_2.", so "a/b_1.jpg" turns into "a/b_2.jpg"; a URL without it stays
     * unchanged and null stays null.
     */
    val avatar: LiveData<String?> = preferencesLiveData.map { preferences ->
        preferences?.basicInfo?.avatarUrl?.replace("_1.", "_2.")
    }.distinctUntilChanged()

    val level: LiveData<Int?> = preferencesLiveData.map { preferences ->
        preferences?.basicInfo?.richLevel
    }.distinctUntilChanged()

    /** The stored gender: the index into the settings screen's sex options. */
    val gender: LiveData<Int> = preferencesLiveData.map { it?.basicInfo?.gender ?: 0 }.distinctUntilChanged()

    val mobile: LiveData<String> = preferencesLiveData.map { it?.basicInfo?.mobile.orEmpty() }.distinctUntilChanged()

    /**
     * Null preferences give the list "", "0" and the level name for level 0.
     */
    val preferencesFlow: StateFlow<List<String>> = loggedInUserRepository.userPreferencesState.mapState(viewModelScope) { preferences ->
        listOf(
            preferences?.basicInfo?.nickname.orEmpty(),
            (preferences?.uid ?: 0).toString(),
            UserLevelUtils.getRichLevelName(preferences?.basicInfo?.richLevel ?: 0),
        )
    }

    /** The push switch: on unless the logged-in user turned push off. */
    val pushEnabledFlow: StateFlow<Boolean> = loggedInUserRepository.userPreferencesState.mapState(viewModelScope) { preferences ->
        preferences?.loggedInInfo?.pushDisable == false
    }

    /** Tells the server the push switch (2452); the stored pushDisable follows once it accepts. */
    fun setPushEnabled(enabled: Boolean) {
        // The launch ties the request to this view model's lifetime; pushEnabledFlow changes only
        // when the stored preference does.
        viewModelScope.launch { TogglePushSuspend(0, enabled) }
    }

    val hideState = MutableLiveData<Int>()
    val hideLiveData: LiveData<Int> = hideState

    val roomSettingFlow: StateFlow<Boolean> = roomSettingManager.windowLiveState

    val toastState = MutableLiveData<UiText>()
    val toastLiveData: LiveData<UiText> = toastState

    val dialogState = MutableLiveData<VersionInfo>()
    val dialogLiveData: LiveData<VersionInfo> = dialogState

    val hideStatus = MutableLiveData<Boolean>()
    val hideStatusLiveData: LiveData<Boolean> = hideStatus
    /**
     * Seeded from the construction-time user snapshot and replaced only by a successful setHide
     * answer.
     */
    private var hideValue: Int = user.hide

    /**
     * Sends request 2387 with the snapshot uid, the setting type and the value, returning whatever
     * awaitResult gives; nothing here reacts to the result, so callers must inspect it.
     */
    suspend fun updateSetting(
        setting: Int,
        value: Int,
    ): Any? = apiService.awaitResult<Boolean?>(
        2387,
        ImiRequestMap().apply {
            put("userId", user.uid)
            put("settingType", setting)
            put("settingValue", value)
        },
    )

    private fun refreshHideStatus() {
        // Only a hide value of exactly 1 counts as hidden, so 0 or 2 shows as not hidden.
        hideStatus.value = hideValue == 1
    }

    /**
     * Sends the chosen sex (its index in the sex options) and stores it once the server accepts it.
     */
    fun updateSex(sex: Int) {
        // Loading is cleared on any result, but the gender is stored only after a Success, so a
        // rejected change leaves the old one shown.
        loading.value = true
        viewModelScope.launch {
            val result = liveRoomRepository.sendIntInfo(sex)
            loading.value = false
            if (result is HttpResult.Success<*>) {
                loggedInUserRepository.updateGender(sex)
            }
        }
    }

    /** The mystery switch: the server toggles it and answers the new hide value; any failure shows the old one again. */
    fun setHide(hide: Boolean) {
        viewModelScope.launch {
            dispatchRequest {
                NetManager.mobileService.toggleMystery(body = NetManager.createStampedRequestBody(Mobile.userOnlyRequest()))
            }.onSuccess {
                // The server's hide value replaces hideValue and is stored in UserDao before both
                // LiveData are updated.
                hideValue = it.data.hide
                UserDao.setHide(hideValue)
                hideState.value = hideValue
                refreshHideStatus()
            }.onFailure {
                // Re-emitting the unchanged hideValue lets the switch show the old state again
                // after a failure; dispatchFailure then reports it.
                refreshHideStatus()
                dispatchFailure(it)
            }.onErrorAndDispatch {
                // An error also restores the old state, without calling dispatchFailure here.
                refreshHideStatus()
            }
        }
    }

    /** The saved account of the logged-in user, read on the IO dispatcher. */
    suspend fun accountNick(): AccountInfo? = withContext(Dispatchers.IO) { AccountUtils.findAccountByUserId(user.uid) }

    /** Asks for a newer version: one that is offered (code 200) goes to the update dialog, else a toast says there is none. */
    fun checkUpdate() {
        // The context comes from ToastUtils rather than from an Activity and also supplies the
        // version name.
        val context = ToastUtils.getContext()
        val params = AppUtils.buildVersionRequest(user.uid, IvpCommonUtils.getAppVersionName(context), false)
        viewModelScope.launch {
            val result = requestRaw<NetVersionInfo> { QueryVersionInfoUseCase().query(params) }
            // A Success whose body code is not 200, for example 404, is treated like a failure and
            // shows the no-update toast.
            if (result is HttpResult.Success && result.data.code == 200) {
                dialogState.value = result.data.toModel()
            } else {
                toastState.value = UiText.StringResource(R.string.imi_setting_update_no_msg)
            }
        }
    }

    /** Opens the nickname editor, unless the nickname was already changed today. */
    fun editNickName(nickname: String) {
        viewModelScope.launch {
            // When the check is true, only the forbid toast is shown and the editor is not opened.
            if (liveRoomRepository.isNicknameEditedToday()) {
                ToastUtils.showToastResource(R.string.imi_edit_nick_forbid)
            } else {
                val context = ToastUtils.getContext()
                // FLAG_ACTIVITY_NEW_TASK lets the editor start from a context that may not be an
                // Activity.
                context.startActivity(
                    Intent(context, IvpEditNickActivity::class.java)
                        .putExtra("nickname", nickname)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

    fun uploadAvatar(path: String) {
        // Set here and cleared by UploadAvatarContinuation once the upload returns.
        loading.value = true
        viewModelScope.launch {
            UploadAvatarContinuation(path, this@PrivacySettingsViewModel).invoke()
        }
    }
}
