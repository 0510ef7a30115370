/*
 * Logs a user in through QQ or WeChat by building a parameter map for each path and sending both
 * through requestLogin. requestLogin posts the map to thirdPartyLogin and saves the returned
 * account. It then navigates onwards and emits Event(true) on loginResult. The WeChat path first
 * exchanges an auth code for user info, then logs in with type "3" and no token. QQ logs in
 * directly with type "1", its token and its expiry. The loading flag is raised before the login
 * request and lowered once the response returns.
 */
package com.welvidor.ivp.login.login

import com.welvidor.natives.ivp.common.http.withResponseDispatcher
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvidor.ivp.core.Event
import com.welvidor.ivp.core.api.model.NetworkWeiXinUserInfo
import com.welvidor.ivp.core.di.DefaultPrefs
import com.welvidor.ivp.login.BaseLoginViewModel
import com.welvidor.natives.ivp.common.Constant
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.dispatchResponseOnMain
import com.welvidor.natives.ivp.common.http.ifSuccessElse
import com.welvidor.natives.ivp.common.util.AccountDao
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.PartitionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
open class ThirdPartyViewModel @Inject constructor(
    private val partitionManager: PartitionManager,
    appScope: CoroutineScope,
    @DefaultPrefs sp: SharedPreferences,
) : BaseLoginViewModel(partitionManager, appScope, sp) {

    private val mutableLoginResult = MutableLiveData<Event<Boolean>>()
    /**
     * Read-only view of mutableLoginResult, which is set only after a login response has been
     * handled.
     */
    var loginResult: LiveData<Event<Boolean>> = mutableLoginResult

    fun loginByQq(
        qqLoginInfo: QqLoginInfo,
        qqUserInfo: QqUserInfo,
    ) {
        // The QQ openId serves both as the uid saved with the account and as the openId request
        // parameter.
        val uid = qqLoginInfo.openId
        requestLogin(
            uid,
            get3rdMap(
                token = qqLoginInfo.accessToken,
                openId = uid,
                expiresIn = qqLoginInfo.expiresIn.toString(),
                nickname = qqUserInfo.nickname,
                type = "1"
            )
        )
    }

    private fun requestLogin(
        uid: String,
        params: HashMap<String, Any>,
    ) {
        loading.value = true
        // The partition is read before launching, so the account is saved under the partition that
        // was current when the request started, even if it changes during the call.
        val partitionId = partitionManager.currentPartition.id
        viewModelScope.launch {
            val rsp = withResponseDispatcher(request = {
                NetManager.run { mobileService.thirdPartyLogin(requestBody = params.toRequestBody()) }
            })
            loading.value = false
            onGetLoginResult(rsp, {
                // save login info and navigate onwards
                AccountDao.saveAccount(it, "", partitionId, uid)
                // When isFirstLoginToday is true the user is sent to bind a mobile number;
                // otherwise they go to the main screen.
                if (isFirstLoginToday()) {
                    NavUtil.openBindMobile(true)
                } else {
                    NavUtil.openMain()
                }
                // Emitted only after the account is saved and navigation has started.
                mutableLoginResult.value = Event(true)
            })
        }
    }

    fun loginByWeiXinCode(code: String) {
        val map = buildWeiXinCodeParams(code = code)
        viewModelScope.launch {
            // Only the success branch is handled, and this exchange does not touch the loading
            // flag.
            dispatchResponseOnMain(request = {
                NetManager.run { mobileService.weiXinUserInfo(requestBody = map.toRequestBody()) }
            }).ifSuccessElse(onSuccess = {
                onWeiXinUserInfo(userInfo = it.data)
            })
        }
    }

    private fun buildWeiXinCodeParams(code: String): HashMap<String, Any> = ImiRequestMap().apply {
        put("code", code)
        addFromType()
        put("appId", Constant.getWeChatAppId())
    }

    private fun onWeiXinUserInfo(userInfo: NetworkWeiXinUserInfo) {
        // A missing openId or nickname becomes an empty string, so the login is still sent.
        val uid = userInfo.openId.orEmpty()
        requestLogin(
            uid = uid,
            params = get3rdMap(
                openId = uid,
                nickname = userInfo.nickname.orEmpty(),
                type = "3"
            )
        )
    }

    /**
     * The defaults let the WeChat caller omit token and expiresIn, so its map carries token "",
     * expiresIn "0" and type "3".
     */
    private fun get3rdMap(
        token: String = "",
        openId: String = "",
        expiresIn: String = "0",
        nickname: String = "",
        type: String = "1",
    ): HashMap<String, Any> = ImiRequestMap().apply {
        put("token", token)
        put("openId", openId)
        put("expiresIn", expiresIn)
        put("nickname", nickname)
        put("type", type)

        addRegTerm()
        addVendorId()
        addImsi()
        addImei()
        addMobileSn()

        // Here appId is the fixed number 1000, unlike the WeChat app id sent with the code
        // exchange.
        put("appId", 1000)
        put("umengDeviceToken", "")
    }
}
