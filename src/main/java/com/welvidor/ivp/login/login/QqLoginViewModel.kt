/*
 * Logs a user in with QQ credentials: qqLogin merges the token data and profile fields into a
 * request map, posts it on viewModelScope and hands the response to the inherited
 * onGetLoginResult. On success it persists the tokens to a DataStore, saves the account for the
 * current partition and emits true on loginResult; on failure it emits false.
 */
package com.welvidor.ivp.login.login

import com.welvidor.natives.ivp.common.http.withResponseDispatcher
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.login.BaseLoginViewModel
import com.welvidor.natives.ivp.QqLoginPrefs
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.util.AccountDao
import com.welvidor.natives.ivp.common.util.PartitionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class QqLoginViewModel @Inject constructor(
    private val partitionManager: PartitionManager,
    appScope: CoroutineScope,
    private val qqLoginPrefsStore: DataStore<QqLoginPrefs>,
    @DefaultPrefs sp: SharedPreferences,
) : BaseLoginViewModel(partitionManager, appScope, sp) {

    /**
     * Written only by qqLogin's callbacks, true after a successful login and false after a
     * failure; observers see the latest value.
     */
    private val _loginResult = MutableLiveData<Boolean>()
    val loginResult: LiveData<Boolean> = _loginResult

    fun qqLogin(loginInfo: QqLoginInfo, userInfo: QqUserInfo) {
        val params = buildLoginParams(
            token = loginInfo.accessToken,
            openId = loginInfo.openId,
            expiresIn = loginInfo.expiresIn.toString(),
            nickname = userInfo.nickname,
            avatarUrl = userInfo.figureUrl2,
            isYellowVip = userInfo.isYellowYearVip,
            yellowVipLevel = userInfo.yellowVipLevel,
        )
        // The request runs in viewModelScope, so it is tied to this ViewModel's lifetime.
        viewModelScope.launch {
            val result = withResponseDispatcher { NetManager.mobileService.qqLogin(body = NetManager.createStampedRequestBody(params)) }
            // On success the prefs write is only launched, not awaited, so loginResult can turn
            // true before the tokens reach the DataStore.
            onGetLoginResult(
                result,
                onLoginSuccess = {
                    saveLoginPrefs(loginInfo)
                    AccountDao.saveAccount(it, "", partitionManager.currentPartition.id, loginInfo.openId)
                    _loginResult.value = true
                },
                onLoginFailure = { _, _ -> _loginResult.value = false },
            )
        }
    }

    private fun saveLoginPrefs(info: QqLoginInfo) {
        // Launched on appScope, so the write is not cancelled along with viewModelScope.
        appScope.launch {
            // expiresIn is stored as an absolute epoch-millisecond time, unlike the relative value
            // sent in the request; for example, expiresIn 7200 with now at 1,000,000 ms saves
            // 8,200,000.
            qqLoginPrefsStore.updateData {
                it.toBuilder()
                    .setAccessToken(info.accessToken)
                    .setPayToken(info.payToken)
                    .setExpiresIn(System.currentTimeMillis() + info.expiresIn * 1000L)
                    .setPf(info.pf)
                    .setPfKey(info.pfKey)
                    .setOpenId(info.openId)
                    .build()
            }
        }
    }

    private fun buildLoginParams(
        token: String,
        openId: String,
        expiresIn: String,
        nickname: String,
        avatarUrl: String,
        isYellowVip: String,
        yellowVipLevel: String,
    ): HashMap<String, Any> = ImiRequestMap().apply {
        // Keys with empty values are still put, so the map always carries inviteCode and
        // umengDeviceToken.
        put("inviteCode", "")
        put("token", token)
        put("openId", openId)
        put("expiresIn", expiresIn)
        put("nickname", nickname)
        addRegTerm()
        addVendorId()
        addImei()
        addImsi()
        put("avatarUrl", avatarUrl)
        put("isYellowVip", isYellowVip)
        put("yellowVipLevel", yellowVipLevel)
        put("appId", 1000)
        put("umengDeviceToken", "")
    }
}
