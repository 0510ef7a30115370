/*
 * Drives login and post-login setup: it builds request maps, sends login calls through
 * NetManager.mobileService and passes each HttpResult to handleResult, which wraps it in
 * LoginResultHandler. Screen state is exposed as read-only LiveData backed by private mutable
 * fields, plus a StateFlow of the current partition. Each login entry point reads the partition id
 * on the calling thread before its coroutine starts, so the saved account matches the partition
 * chosen when login was pressed. saveLoginUser stores a successful login both in
 * LoggedInUserRepository and in a one-row ObjectBox User box, and refreshAppConfig copies the
 * server config into several preference stores and holders.
 */
package login

import android.content.SharedPreferences
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.UserCache
import com.google.gson.Gson
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetworkAppConfig
import com.welvidor.ivp.core.api.model.NetworkLogin
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.ivp.core.data.datastore.RemoteAppConfigRepository
import com.welvidor.ivp.login.R
import com.welvidor.ivp.login.util.HomeActivity
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.util.PartitionManager
import com.welvidor.natives.ivp.common.util.FileUtil as FileUtils
import com.welvidor.natives.ivp.common.util.LastPayStore
import com.welvidor.ivp.login.util.encryptPassword as encryptAes
import dagger.hilt.android.lifecycle.HiltViewModel
import io.objectbox.Box
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.cache.RichLevelIconRepository
import app.network.error.requestOrLog
import app.network.error.requestRaw
import app.profile2.ProfileTaskContinuation
import com.welvidor.ivp.core.data.Urls
import com.welvidor.natives.ivp.common.bean.event.LoginSuccessEvent
import com.welvidor.natives.ivp.common.http.NetManager
import app.env.ServerZone
import app.env.UrlSyncer
import com.welvidor.natives.ivp.common.http.toRequestBody
import com.welvidor.natives.ivp.common.util.AccountDao
import org.greenrobot.eventbus.EventBus
import app.chatroom.GiftConfig
import app.chatroom.LivePlayerType
import login.flow.CacheStore as AppConfigRepository
import login.flow.LogoutUseCase
import com.welvidor.ivp.login.util.HomeActivityRepository
import repository.PrivacyUpdateInfo
import app.imuser.UserRepository
import kotlinx.coroutines.CoroutineScope as ApplicationScope
import im.auth.ImTokenRepository as TokenRepository
import im.auth.UidRequester
import app.ui2.LogHolder
import com.welvidor.ivp.core.util.SPUtil
import app.ui2.ToastUtils.application
import util.boxStore
import util.orZero
import app.ui2.CommonUtils.parseIntOrFallback
import util.putMobileCodeParam
import util.putMobileNoParam
import util.putPhoneNoParam
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt fills the constructor parameters first and the lateinit fields afterwards by field
 * injection, so property initializers may only use constructor parameters, as userPreferencesState
 * and mutablePartitionState do.
 */
@HiltViewModel
open class LoginViewModel @Inject constructor(
    private val partitionManager: PartitionManager,
    private val applicationScope: ApplicationScope,
    private val sp: SharedPreferences,
    val loggedInUserRepository: LoggedInUserRepository,
    private val tokenRepository: TokenRepository,
) : BaseViewModel() {

    @Inject
    lateinit var livePlayerConfig: GiftConfig

    @Inject
    lateinit var remoteAppConfigRepository: RemoteAppConfigRepository

    @Inject
    lateinit var lootRepository: LastPayStore

    @Inject
    lateinit var richLevelIconRepository: RichLevelIconRepository

    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    /**
     * isFirstLoginToday reads this synchronously through value, so it sees whatever the repository
     * last emitted.
     */
    val userPreferencesState = loggedInUserRepository.userPreferencesState

    val navigationEvent = MutableLiveData<Boolean>()

    val loadingEvent = MutableLiveData<Boolean>()

    /**
     * Each state pairs a private MutableLiveData with a public LiveData view, so only this class
     * can set values.
     */
    private val mutableToastState = MutableLiveData<UiText>()
    val toastState: LiveData<UiText> = mutableToastState

    private val mutableErrorState = MutableLiveData<UiText>()
    val errorState: LiveData<UiText> = mutableErrorState

    private val mutableDialogState = MutableLiveData<Boolean>()
    val dialogState: LiveData<Boolean> = mutableDialogState

    /**
     * The splash's ad outcome, the reason it may move on: a tap on the startup ad or a skip.
     */
    private val mutableAdResult = MutableLiveData<String>()
    val loading2: LiveData<String> = mutableAdResult

    /**
     * Setting the same outcome twice notifies active observers again, because LiveData does not
     * compare old and new values.
     */
    fun fetchAd() {
        mutableAdResult.value = "user click ad"
    }

    fun skipAd() {
        mutableAdResult.value = "user skip"
    }

    /**
     * Seeded with the partition at construction; in this class only saveUrlAndToast updates it, so
     * a partition change made elsewhere appears here only after that call.
     */
    private val mutablePartitionState = MutableStateFlow(partitionManager.currentPartition)
    val partitionState = mutablePartitionState.asStateFlow()

    @Inject
    lateinit var homeActivityRepository: HomeActivityRepository

    @Inject
    lateinit var appConfigRepository: AppConfigRepository

    @Inject
    lateinit var userRepository: UserRepository

    /**
     * Returns true at most once per day per uid, and only for a uid above 0 whose profile has no
     * mobile number; days are compared as yyyyMMdd strings in the default locale. Example: if
     * "<uid>_LastLogin" holds yesterday's string, the first call today stores today's string and
     * returns true, and later calls that day return false.
     */
    fun isFirstLoginToday(): Boolean {
        val calendar = Calendar.getInstance()
        var result = false
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val format = simpleDateFormat.format(calendar.time)
        val userPrefs = userPreferencesState.value
        val uid = userPrefs.uid
        val key = "${uid}_LastLogin"
        val string = application().getSharedPreferences("parenting", 0).getString(key, "")
        if (uid > 0) {
            val mobile = userPrefs.basicInfo.mobile
            if (mobile.isNullOrEmpty() && format != string) {
                val key1 = "${uid}_LastLogin"
                val editor = application().getSharedPreferences("parenting", 0).edit()
                editor.putString(key1, format)
                // commit writes synchronously, so a call made right after this one already sees
                // today's date and returns false.
                editor.commit()
                result = true
            }
        }
        return result
    }

    /**
     * Fetches the server app config for the current uid; a null response or any code other than
     * 200 changes nothing. hiveTime is parsed with appConfigRepository.apiDateFormat into the
     * shownTime compared with the privacy update time below.
     */
    private suspend fun refreshAppConfig(hiveTime: String?) {
        val uid = loggedInUserRepository.uid()
        val map = ImiRequestMap().apply {
            addType()
            put("uid", uid)
            addVendorId()
        }
        val response: NetworkAppConfig? = requestOrLog { NetManager.mobileService.appConfig(body = map.toRequestBody()) }
        if (response == null) return

        val code = response.code
        if (code != null && code == 200) {
            val serviceChiefUser = response.chiefAndIsOpen == "1"
            val showBigCustomerReg = parseIntOrFallback(0, response.isShowBigCustomerReg)
            val isPrimeDay = response.isPrimeDay?.equals("1") ?: false
            loggedInUserRepository.updateLoggedInConfig(
                serviceChiefUser,
                showBigCustomerReg,
                isPrimeDay,
            )
            // gamePayType and billboardType are true when their field is "0", isShowBillboard when
            // it is "1"; a null field gives false in each case.
            SPUtil.getInstance("").putValue("gamePayType", response.gamePayType == "0")
            SPUtil.getInstance("").putValue("isShowBillboard", response.isShowBillboard == "1")
            SPUtil.getInstance("").putValue("billboardType", response.billboardType == "0")
            // The inner apply() is SharedPreferences.Editor.apply, so these values are written
            // asynchronously.
            sp.edit().apply {
                putString("first_charge_type", response.payIntroTypeARatio ?: "100")
                putInt("invite_room_interval", parseIntOrFallback(0, response.inviteTipsTimeInterval))
                putBoolean("personalized", response.closePersonalRec == "0")
                putInt("gray_mode", parseIntOrFallback(0, response.grayFlag))
                putBoolean("recharge_gift", response.rechargeForGift == "1")
                putBoolean("roller_visible", response.luckyGameVisible == "1")
                putString("achievement_main", response.newAchieveH5Url ?: "")
                // Uses != rather than ==, so a null showImageCode turns the captcha on.
                putBoolean("login_captcha", response.showImageCode != "0")
                apply()
            }
            val bigCustomerUrl = response.bigCustomerUrl ?: ""
            // Written only for a non-empty URL, so an empty value leaves the stored URL unchanged.
            if (!TextUtils.isEmpty(bigCustomerUrl)) {
                SPUtil.getInstance("UserInfoProfile").putValue("AristocratAuthUrl", bigCustomerUrl)
            }
            // Only the first lootActivityConfig entry is used. An empty or missing list clears
            // lootGiftConfig, while a null first entry or an id that parses to 0 leaves it
            // unchanged. Any exception is printed and the remaining config is still applied.
            try {
                val configList = response.lootActivityConfig
                if (configList.isNullOrEmpty()) {
                    SPUtil.getInstance("giftLists").putValue("lootGiftConfig", "")
                } else {
                    val activityConfig = configList[0]
                    if (activityConfig != null) {
                        val id = parseIntOrFallback(0, activityConfig.id)
                        if (id != 0) {
                            val json = Gson().toJson(activityConfig)
                            SPUtil.getInstance("giftLists").putValue("lootGiftConfig", json)
                            // Example: id 12 gives lootPropPath + "12/12.ExportJson".
                            val lootProp = UserCache.lootPropPath + id + "/" + id + ".ExportJson"
                            // Download the loot animation only when it is not cached yet
                            if (!FileUtils.isFileExist(lootProp)) {
                                UserCache.downloadLootProp(id)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 1 is passed as the fallback; only a parsed flag of 1 selects Zego, and 0, 2 or any
            // other value selects Exo.
            val playerFlag = parseIntOrFallback(1, response.defaultPlayerFlag)
            val playerType = if (playerFlag == 1) LivePlayerType.Zego else LivePlayerType.Exo
            // Written to both livePlayerConfig and UserCache so both holders report the same type.
            livePlayerConfig.type = playerType
            UserCache.livePlayerType = playerType
            val popActConfig = response.popActConfig
            // A missing popActConfig clears any activity set by an earlier refresh.
            homeActivityRepository.activity = if (popActConfig != null) {
                HomeActivity(popActConfig.imgUrl, popActConfig.url)
            } else {
                null
            }
            val appRepo = appConfigRepository
            val privacyUpdate = response.privacyUpdateTime
            // Nothing happens for a null, empty or "0" time, and a non-numeric time returns early;
            // neither skips other work, as this is the last step.
            if (privacyUpdate != null && privacyUpdate.isNotEmpty() && privacyUpdate != "0") {
                val updateTime = privacyUpdate.toLongOrNull()
                if (updateTime == null) {
                    return
                }
                // A missing or unparseable hiveTime counts as 0, so any positive update time
                // counts as newer.
                var shownTime = 0L
                if (!hiveTime.isNullOrEmpty()) {
                    shownTime = runCatching {
                        appRepo.apiDateFormat.parse(hiveTime)?.time
                    }.getOrNull() ?: 0L
                }
                if (shownTime < updateTime) {
                    val cached = appRepo.preferences.getString("privacy_update_info", "").orEmpty()
                    // Stored as "<update time>,<read flag>"
                    val cachedValue = runCatching {
                        if (cached.isEmpty()) {
                            null
                        } else {
                            cached.split(",").let { parts ->
                                parts[0].toLong() to parts[1].toInt()
                            }
                        }
                    }.getOrNull()
                    val alreadyRead = cachedValue != null &&
                        cachedValue.first == updateTime && cachedValue.second == 1
                    if (!alreadyRead) {
                        // privacyUpdateDate becomes null if formatting fails, while privacyUpdate
                        // is still set.
                        appRepo.privacyUpdateDate = runCatching {
                            appRepo.outputDateFormat.format(updateTime)
                        }.getOrNull()
                        appRepo.privacyUpdate = PrivacyUpdateInfo(updateTime)
                    }
                }
            } else {
                LogHolder.logger.d()
            }
        }
    }

    /**
     * Saves the login to the repository first, then builds a User from the DTO with null numbers
     * as 0 and null strings as empty, sets it as UserCache.currentUser and replaces the whole User
     * box with it.
     */
    suspend fun saveLoginUser(loginDto: NetworkLogin, token: String) {
        loggedInUserRepository.saveLoginInfo(loginDto, token)
        val user = User().apply {
            avatarUrl = loginDto.avatarUrl.orEmpty()
            goodnum = loginDto.goodnum.orZero()
            hasRecharged = loginDto.hasRecharged.orZero()
            // Overwritten by the token parameter at the end of this block, so the passed token is
            // the one kept.
            imToken = ""
            is2WeekUser = loginDto.is2WeekUser.orZero()
            is3DayUser = loginDto.is3DayUser.orZero()
            isAuthenticated = loginDto.isAuthenticated.orZero()
            level = loginDto.level.orZero()
            mobileNo = loginDto.mobileNo.orEmpty()
            nickName = loginDto.nickName.orEmpty()
            richLevel = loginDto.richLevel.orZero()
            sessionId = loginDto.sessionId.orEmpty()
            this.token = loginDto.token.orEmpty()
            this.uid = loginDto.uid.orZero()
            userSecretKey = loginDto.userSecretKey.orEmpty()
            virtualCurrency = loginDto.virtualCurrency.orZero()
            vip = loginDto.vip.orZero()
            hide = loginDto.hide.orZero()
            // Whole days since regTime by integer division: 36 hours ago gives 1; an unparseable
            // time gives 0.
            regDays = try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    .parse(loginDto.regTime)?.let {
                        ((Date().time - it.time) / (1000 * 60 * 60 * 24)).toInt()
                    } ?: 0
            } catch (e: ParseException) {
                e.printStackTrace()
                0
            }
            avatarId = loginDto.avatarFrameId.orZero()
            imToken = token
        }
        UserCache.currentUser = user
        // A fixed id of 1, written after removeAll, keeps the box at a single stored User.
        user.id = 1
        LogHolder.logger.d(UserCache.currentUser.toString())
        boxStore.boxFor(User::class.java).run {
            removeAll()
            put(UserCache.currentUser)
        }
    }

    /** The IM key of the user just logged in (the IM key request for [uid]). */
    suspend fun fetchImToken(uid: Int) = UidRequester(loggedInUserRepository).requestUserInfo(uid)

    suspend fun buildLoginParams(
        password: String,
        email: String,
        enableImiEmailReg: Boolean,
    ): ImiRequestMap {
        return ImiRequestMap().apply {
            putMobileNoParam(password, enableImiEmailReg)
            put("password", "")
            putMobileCodeParam(email, enableImiEmailReg)
            put("umengDeviceToken", "")
        }
    }

    /**
     * Same fields as buildQuickLoginParams plus checkCode, sent to login with 1002 as its first
     * argument; the raw response is returned without going through handleResult.
     */
    suspend fun submitCheckCode(
        account: String,
        password: String,
        loginToken: String,
        checkCode: String,
    ) = buildQuickLoginParams(account, password, loginToken).apply {
        put("checkCode", checkCode)
    }.let {
        NetManager.mobileService.login(1002, it.toRequestBody())
    }

    /**
     * The password is sent only through encryptAes; this map always carries appId 1000 and
     * checkCodeFlag 1, and callers add checkCode and, for account login, ticket and randstr.
     */
    suspend fun buildQuickLoginParams(
        account: String,
        password: String,
        loginToken: String,
    ): ImiRequestMap {
        return ImiRequestMap().apply {
            put("password", password.encryptAes())
            putPhoneNoParam(account)
            addRegTerm()
            addImei()
            put("appId", 1000)
            put("loginToken", loginToken)
            put("checkCodeFlag", 1)
        }
    }

    /**
     * coroutineScope suspends until the handler and any coroutines it launches in that scope
     * finish, so the caller resumes only after the result is fully handled, and any failure in
     * them is rethrown to the caller.
     */
    suspend fun handleResult(
        result: HttpResult<*>,
        block: suspend (Any?) -> Unit,
        onFailure: ((code: Int, message: String) -> Unit)? = null,
    ) = coroutineScope {
        with(LoginResultHandler(result, this@LoginViewModel, onFailure, null, block)) { invoke() }
    }

    /**
     * The partition state and toast update at once, while URL syncing runs in its own coroutine
     * and may finish later; the toast reads currentPartition again rather than reusing partition.
     */
    fun saveUrlAndToast(urlBox: Box<Urls>) {
        val partition = partitionManager.currentPartition
        mutablePartitionState.value = partition
        viewModelScope.launch { UrlSyncer.ensureUrls(urlBox, ServerZone.current(), remoteAppConfigRepository) }
        _toast.value = UiText.StringResource(
            R.string.toast_choose_divide,
            partitionManager.currentPartition.name,
        )
    }

    /**
     * Loading is hidden before handleResult runs, so the indicator is gone even if handling
     * suspends or fails; success goes to ProfileTaskContinuation with the partition id captured
     * before launch.
     */
    fun submitAccountLogin(
        account: String = "",
        password: String = "",
        captcha: String = "",
        ticket: String = "",
        randStr: String = "",
        loginToken: String = "",
    ) {
        // The partition is read now, so the account is saved under the one the request was sent
        // against.
        val partitionId = partitionManager.currentPartition.id
        viewModelScope.launch {
            showLoading()
            val map = buildQuickLoginParams(account, password, loginToken).apply {
                put("checkCode", captcha)
                put("ticket", ticket)
                put("randstr", randStr)
            }
            val result = requestRaw { NetManager.mobileService.login(params = map.toRequestBody()) }
            hideLoading()
            handleResult(result, ProfileTaskContinuation(partitionId, this@LoginViewModel))
        }
    }

    fun loginByPhone(
        phoneNumber: String,
        code: String,
        checkCodeFlag: Boolean,
    ) {
        // showLoading runs on the caller's thread before launch, so the indicator appears before
        // the request coroutine starts.
        showLoading()
        val partitionId = partitionManager.currentPartition.id
        viewModelScope.launch { MapResultFlow(this@LoginViewModel, phoneNumber, code, checkCodeFlag, partitionId)() }
    }

    /**
     * QQ and WeChat login. On success the account is saved under [partitionId], read when the
     * login started, and keyed by [openId].
     */
    suspend fun thirdPartyLogin(requestMap: ImiRequestMap, partitionId: Int, openId: String) {
        val result = requestRaw { NetManager.mobileService.thirdPartyLogin(requestBody = requestMap.toRequestBody()) }
        // Cleared before the result is handled, on failure as well as success.
        loading.value = false
        // The success payload is cast to NetworkLogin, so it must be that type; the account is
        // saved before LoginSuccessEvent is posted.
        handleResult(result, {
            AccountDao.saveAccount(it as NetworkLogin, "", partitionId, openId)
            EventBus.getDefault().post(LoginSuccessEvent())
        })
    }
}
