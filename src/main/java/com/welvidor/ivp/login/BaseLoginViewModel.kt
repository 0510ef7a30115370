/*
 * Base ViewModel for login screens that sends account-password or phone-code login requests and
 * funnels every response through onGetLoginResult. On a 200 code that method stores the user in
 * global CommonData and the ObjectBox User box. It then runs syncConfig, the push action and the
 * teenager-mode check, and only then the caller's success callback. syncConfig writes server
 * switches into CommonData, SharedPreferences, the live player choice and the home activity
 * repository. The class also tracks the selected partition and exposes it through
 * partitionLiveData, which selectPartition and partitionSwitched refresh.
 */
package com.welvidor.ivp.login

import android.content.SharedPreferences
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.api.model.NetworkLogin
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.data.Urls
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.data.datastore.LoggedInUserRepository
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.core.util.ObjectBox
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.intOrZero
import com.welvidor.ivp.core.util.parseIntOrDefault
import com.welvidor.ivp.core.util.parseIntOrZero
import com.welvidor.ivp.core.util.stringOrDefault
import com.welvidor.ivp.login.util.HomeActivityRepository
import com.welvidor.ivp.login.util.encryptPassword
import com.welvidor.natives.ivp.chatroom.LivePlayer
import com.welvidor.natives.ivp.chatroom.LivePlayerConfig
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.event.LoginSuccessEvent
import com.welvidor.natives.ivp.common.bean.event.SwitchTeenagerModeEvent
import com.welvidor.natives.ivp.common.bean.mainpage.AristocratAuthBean
import com.welvidor.natives.ivp.common.helper.ImiSdkInternal
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.withResponseDispatcher as awaitHttpResult
import com.welvidor.natives.ivp.common.http.executeRequest as awaitResult
import com.welvidor.natives.ivp.common.http.awaitValue
import com.welvidor.natives.ivp.common.http.dispatchFailure
import com.welvidor.natives.ivp.common.http.ifSuccess
import com.welvidor.natives.ivp.common.http.protocol.Mobile
import com.welvidor.natives.ivp.common.http.protocol.Server
import com.welvidor.natives.ivp.common.http.protocol.UrlRepository
import com.welvidor.natives.ivp.common.util.AccountDao
import com.welvidor.natives.ivp.common.util.FileUtil
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.Partition
import com.welvidor.natives.ivp.common.util.PartitionManager
import com.welvidor.natives.ivp.common.util.Preferences
import com.welvidor.natives.ivp.user.UserConverter
import com.welvidor.natives.ivp.user.UserDao
import dagger.hilt.android.lifecycle.HiltViewModel
import io.objectbox.Box
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@HiltViewModel
open class BaseLoginViewModel @Inject constructor(
    private val partitionManager: PartitionManager,
    protected val appScope: CoroutineScope,
    @DefaultPrefs private val sp: SharedPreferences
) : BaseViewModel() {

    /**
     * Its player is set by syncConfig from the server's default player flag.
     */
    @Inject
    lateinit var livePlayerConfig: LivePlayerConfig

    @Inject
    lateinit var loggedInUserRepository: LoggedInUserRepository

    @Inject
    lateinit var homeActivityRepository: HomeActivityRepository

    @Inject
    lateinit var gson: Gson

    /**
     * Set to true only by reqLoginByCode when the response marks a new user; in that case no
     * navigation or LoginSuccessEvent happens here.
     */
    val loginSuccessEvent = MutableLiveData<Event<Boolean>>()

    var loginEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Posted true when account login fails with code 100001.
     */
    private val _accountLocked = MutableLiveData<Boolean>()
    val accountLockedLiveData: LiveData<Boolean> = _accountLocked

    /**
     * Posted true when account login fails with code 100002.
     */
    private val _deviceLocked = MutableLiveData<Boolean>()
    val deviceLockedLiveData: LiveData<Boolean> = _deviceLocked

    /**
     * Receives a fixed message when account login fails with code 100003.
     */
    private val _blockedMessage = MutableLiveData<String>()
    val blockedMessageLiveData: LiveData<String> = _blockedMessage

    /**
     * Starts from the partition current at construction and changes only through refreshPartition.
     */
    private val _partition = MutableLiveData(partitionManager.currentPartition)
    val partitionLiveData: LiveData<Partition> = _partition

    /**
     * Non-sticky post, so only subscribers registered at this moment receive it.
     */
    private fun postLoginSuccessEvent() {
        EventBus.getDefault().post(LoginSuccessEvent())
    }

    /**
     * 账号密码登录
     */
    fun reqLoginByAccount(
        account: String = "", pwd: String = "",
            openId: String = "", loginToken: String = "", imageCode: String = ""
    ) {
        // Captured before the request so the account is saved under the partition the login was
        // sent in, even if selectPartition runs while awaiting.
        val loginPartition = partitionManager.currentPartition.id
        viewModelScope.launch {
            onGetLoginResult(awaitHttpResult {
                requestLoginByAccount(account, pwd, loginToken, imageCode)
            }, onLoginSuccess = {
                AccountDao.saveAccount(it, pwd, loginPartition, openId)

                if (isFirstLoginToday()) {
                    // isFirstLoginToday records today's date as a side effect, so it is called
                    // once per login; true means the user has no mobile bound and this is the
                    // first login today.
                    NavUtil.openBindMobile(true)
                } else {
                    NavUtil.openMain()
                }

                postLoginSuccessEvent()
            }, onLoginFailure = { code, msg ->
                when (code) {
                    // 账号锁定
                    100001 -> {
                        // viewModelScope runs on the main dispatcher, so setting value directly is
                        // allowed here.
                        _accountLocked.value = true
                    }
                    100002 -> {
                        _deviceLocked.value = true
                    }
                    100003 -> {
                        _blockedMessage.value = "基于风控要求，您的账号暂被封禁。"
                    }
                    else -> {
                        // Any other failure code goes to the shared failure handling.
                        dispatchFailure(HttpResult.Failure(code, msg))
                    }
                }
            })
        }
    }

    /**
     * 手机验证码登录 手机一键登录
     */
    protected fun reqLoginByCode(phoneNumber: String, code: String,
                                 pwd: String = "") {
        // Cleared below as soon as the request returns, before config sync and the success
        // callback run.
        loading.value = true

        val params = createLoginByCodeMap(phoneNumber, code, pwd)
        val loginPartition = partitionManager.currentPartition.id
        viewModelScope.launch {
            val result = awaitHttpResult {
                with(NetManager) {
                    mobileService.codeLogin(body = params.createStampedRequestBody())
                }
            }
            loading.value = false
            onGetLoginResult(result, onLoginSuccess = {
                AccountDao.saveAccount(it, "", loginPartition, "")

                if (it.isNewer == 1) {
                    loginSuccessEvent.value = Event(true)
                } else {
                    NavUtil.openMain()
                    postLoginSuccessEvent()
                }
            })
        }
    }

    /**
     * 从后台获取青少年模式状态
     */
    fun reqTeenagerModeStatus() {
        // Runs on appScope, so cancelling viewModelScope does not cancel it. result == 1 means the
        // feature is available and status == 1 means it is on. Only when both hold is a sticky
        // event posted, so later subscribers still get it. On failure the CommonData flags keep
        // their old values.
        val params = Mobile.typeOneRequest()
        appScope.launch {
            awaitResult {
                with(NetManager) {
                    mobileService.teenagerMode(body = params.createStampedRequestBody())
                }
            }.ifSuccess {
                val isTeenagerModeOpen = (it.data.result == 1)
                val isTeenagerMode = (it.data.status == 1)
                CommonData.teenagerModeAvailable = isTeenagerModeOpen
                CommonData.teenagerModeEnabled = isTeenagerMode

                if (isTeenagerModeOpen && isTeenagerMode) {
                    EventBus.getDefault().postSticky(SwitchTeenagerModeEvent())
                }
            }
        }
    }

    /**
     * 账号密码登录
     *
     * @return 登录成功后返回的用户对象
     */
    protected suspend fun requestLoginByAccount(
        email: String = "",
        password: String = "",
        loginToken: String = "",
        checkCode: String = ""
    ): NetworkLogin {
        // checkCode is added on top of the shared login map fields.
        val params = getLoginMap(email, password, loginToken)
        params["checkCode"] = checkCode
        return with(NetManager) {
            mobileService.login(params = params.createStampedRequestBody())
        }
    }

    /**
     * 保存用户信息到数据库中
     */
    private fun saveUserInfoFromLoginResponse(login: NetworkLogin) {
        // The repository save is launched and may finish later, while the ObjectBox write below
        // completes before this method returns.
        appScope.launch {
            loggedInUserRepository.saveLoginInfo(login)
        }

        CommonData.currentUser = UserConverter.convertToUser(login)
        // The id is forced to 1 and the box cleared first, so it holds only the current user.
        CommonData.currentUser.id = 1
        Timber.d("user: ${CommonData.currentUser}")
        val userBox = ObjectBox.boxStore.boxFor(User::class.java)
        userBox.removeAll()
        userBox.put(CommonData.currentUser)
    }

    fun getPartition() = partitionManager.currentPartition

    /**
     * 获取某些配置
     */
    protected suspend fun syncConfig() {
        // The uid may be negative when no user is stored.
        val params = Mobile.typedUserRequest(UserDao.getUidOrNegative())
        val config = awaitValue {
            with(NetManager) {
                mobileService.appConfig(body = params.createStampedRequestBody())
            }
        }
        // A null result or a non-200 code leaves every stored setting untouched.
        if (config != null && config.code == 200) {
            with(config) {
                // Most flags are true on "1", but game pay type and billboard type are true on
                // "0".
                CommonData.setNorsatiaSwitch(this.chiefAndIsOpen == "1")
                CommonData.setGamePayType(this.gamePayType == "0")
                CommonData.setShowBillboard(this.isShowBillboard == "1")
                CommonData.setBillboardType(this.billboardType == "0")

                val editor = sp.edit()
                editor.putString("first_charge_type", stringOrDefault(this.payIntroTypeARatio, "100"))
                editor.putBoolean("member_day", this.isPrimeDay == "1")
                editor.putInt("invite_room_interval", this.inviteTipsTimeInterval.parseIntOrZero())
                editor.putBoolean("personalized", this.closePersonalRec == "0")
                editor.putInt("gray_mode", this.grayFlag.parseIntOrZero())
                editor.putBoolean("recharge_gift", this.rechargeForGift == "1")
                editor.putBoolean("roller_visible", this.luckyGameVisible == "1")
                editor.putString("achievement_main", this.newAchieveH5Url ?: "")
                // True for any value but "0", including null, since null != "0".
                editor.putBoolean("login_captcha", this.showImageCode != "0")
                // apply writes to disk asynchronously; the in-memory values are visible
                // immediately.
                editor.apply()

                CommonData.setAristocratAuth(this.isShowBigCustomerReg.parseIntOrZero())
                CommonData.setAristocratAuthUrl(this.bigCustomerUrl ?: "")
                if (CommonData.getAristocratAuth() == 1) {
                    EventBus.getDefault().postSticky(AristocratAuthBean())
                }

                // A failure in loot config parsing or download is only printed, and the player and
                // popup steps below still run.
                try {
                    val configs = this.lootActivityConfig
                    if (configs.isNullOrEmpty().not()) {
                        // Only the first entry is used. When its id parses to 0, the previously
                        // stored loot config is kept rather than cleared.
                        configs?.get(0)?.let { lootConfig ->
                            val propId: Int = lootConfig.id.parseIntOrZero()
                            if (propId != 0) {
                                CommonData.setLootGiftConfig(Gson().toJson(lootConfig))

                                // For propId 7 this checks lootPropDir + "7/7.ExportJson" and
                                // downloads only when that file is absent.
                                if (!FileUtil.exists("${CommonData.lootPropDir}$propId/$propId.ExportJson")) {
                                    CommonData.downloadGift(propId)
                                }
                            }
                        }
                    } else {
                        // A null or empty list clears the stored loot config.
                        CommonData.setLootGiftConfig("")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // A flag of 1, or an unparsable one through the default of 1, selects Zego; any
                // other number, such as 0, selects IjkPlayer.
                livePlayerConfig.player = if (parseIntOrDefault(this.defaultPlayerFlag, 1) == 1) LivePlayer.Zego else LivePlayer.IjkPlayer

                homeActivityRepository.setActivity(this.popActConfig)
            }
        }
    }

    /**
     * Unlike partitionSwitched, this only refreshes the LiveData, with no URL storage or toast.
     */
    fun selectPartition(id: Int) {
        partitionManager.selectPartition(id)
        refreshPartition()
    }

    protected fun ensurePartitionSwitched(urlBox: Box<Urls>) {
        // Toggles only when partitionManager.onlyZoneOne is false; otherwise nothing changes.
        if (!partitionManager.onlyZoneOne) {
            partitionManager.togglePartition()
            partitionSwitched(urlBox)
        }
    }

    /**
     * 注意，该方法只能在切换分区之后的环境调用
     */
    fun partitionSwitched(urlBox: Box<Urls>) {
        // URLs for the new zone are stored asynchronously, while the LiveData and toast update at
        // once with the new partition name.
        refreshPartition()
        viewModelScope.launch {
            UrlRepository.ensureUrlsStored(urlBox, Server.currentZone())
        }
        _toast.value = UiText.StringResource(R.string.toast_choose_divide, partitionManager.currentPartition.name)
    }

    protected fun refreshPartition() {
        _partition.value = partitionManager.currentPartition
    }

    protected fun getLoginMap(
        email: String = "",
        password: String = "",
        loginToken: String = ""
    ): HashMap<String, Any> {
        // The password is encrypted, while appId 1000 and checkCodeFlag 1 are fixed for every
        // account login.
        val loginMap = ImiRequestMap()
        // 密码要进行加密处理
        loginMap["password"] = password.encryptPassword()
        loginMap["email"] = email
        loginMap.addRegTerm()
        loginMap.addImei()
        loginMap["appId"] = 1000
        loginMap["loginToken"] = loginToken
        loginMap["checkCodeFlag"] = 1
        return loginMap
    }

    private fun createLoginByCodeMap(
        phone: String,
        code: String,
        pwd: String = ""
    ): HashMap<String, Any> {
        val params = ImiRequestMap()
        params["mobileNo"] = phone
        params["password"] = pwd
        params["mobileCode"] = code
        // Always sent as an empty string.
        params["umengDeviceToken"] = ""
        return params
    }

    /**
     * Returns true only when uid > 0, no mobile number is stored, and the date saved under
     * "<uid>_LastLogin" differs from today. It then saves today's date, so a second call on the
     * same day returns false.
     */
    fun isFirstLoginToday(): Boolean {
        // 如果之前没有登录过，第一次绑定手机
        val calendar = Calendar.getInstance()
        // Compact yyyyMMdd form, compared as a plain string with the stored tag.
        val today = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(
            calendar.time
        )
        val uid = UserDao.getUidOrNegative()
        val lastLoginTag: String = Preferences.getString2("$uid" + "_LastLogin")
        var isFirstOnToday = false
        if (uid > 0) {
            if (TextUtils.isEmpty(UserDao.getMobileNo2())) {
                if ((today != lastLoginTag)) {
                    // 今天第一次登录
                    Preferences.putString("$uid" + "_LastLogin", today)
                    isFirstOnToday = true
                }
            }
        }
        return isFirstOnToday
    }

    /**
     * A Success with a non-200 code goes to onLoginFailure, or to dispatchFailure when that is
     * null. An Error goes to onError or dispatchFailure. Any other result goes to dispatchFailure.
     */
    protected fun onGetLoginResult(
        result: HttpResult<NetworkLogin>,
        onLoginSuccess: (login: NetworkLogin) -> Unit,
        onLoginFailure: ((code: Int, msg: String) -> Unit)? = null,
        onError: ((exception: Exception) -> Unit)? = null
    ) {
        when (result) {
            is HttpResult.Success -> {
                result.data.run {
                    // 登录失败
                    if (code != 200) {
                        if (onLoginFailure == null) {
                            // A missing message becomes "".
                            dispatchFailure(HttpResult.Failure(code = result.data.code.intOrZero(), message = result.data.message ?: ""))
                        } else {
                            onLoginFailure(result.data.code.intOrZero(), result.data.message ?: "")
                        }
                        // Returns from onGetLoginResult itself, so a failed login never saves user
                        // data.
                        return
                    }

                    // The user is stored before the config sync is launched.
                    saveUserInfoFromLoginResponse(this)

                    // onLoginSuccess waits for syncConfig to finish and runs even when the config
                    // request failed.
                    viewModelScope.launch {
                        // 取配置接口
                        syncConfig()
                        ImiSdkInternal.getInstance().invokePushAction()

                        // Launches on appScope and returns at once, so onLoginSuccess may run
                        // before the teenager-mode flags are set.
                        reqTeenagerModeStatus()
                        // 执行回调
                        onLoginSuccess(result.data)
                    }
                }
            }
            is HttpResult.Error -> {
                if (onError == null) {
                    dispatchFailure(result)
                } else {
                    onError(result.exception)
                }
            }
            else -> dispatchFailure(result)
        }
    }
}
