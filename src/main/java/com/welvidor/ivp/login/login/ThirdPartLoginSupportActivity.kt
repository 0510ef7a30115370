/*
 * Base activity that gives subclasses QQ and WeChat sign-in. Subclasses call startQqLogin or
 * startWxLogin, and they receive the result by overriding onQqLogin or onWxLoginCode. In the QQ
 * path, onActivityResult hands the SDK result to qqLoginListener; then the token is stored on the
 * Tencent instance and the profile is fetched. In the WeChat path, an auth request is sent, and
 * the code is read from CommonData.wxLoginCode on the next onResume.
 */
package com.welvidor.ivp.login.login

import android.content.Intent
import android.os.Bundle
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.Constant
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.Tencent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class ThirdPartLoginSupportActivity : BaseActivity() {
    /**
     * Created lazily by getTencentInstance; until a QQ login starts it stays null, and
     * onQqLoginSuccess and onQqLoginInfo then do nothing.
     */
    private var tencent: Tencent? = null

    /**
     * Assigned in onCreate, so using it before onCreate, for example through startWxLogin, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var api: IWXAPI

    /**
     * Set when an auth request goes out and cleared on the next onResume, so only the first resume
     * afterwards looks for a code.
     */
    private var waitingWxLogin = false

    private val qqLoginListener: DefaultUiListener = createQqLoginListener { info ->
        onQqLoginSuccess(info)
    }

    private fun sendWxAuthRequest() {
        val wxAppId = Constant.getWeChatAppId()
        waitingWxLogin = true
        // Clearing the old code keeps onResume from delivering a code left over from an earlier
        // attempt.
        CommonData.wxLoginCode = null
        if (!api.registerApp(wxAppId)) {
            ToastUtil.show("您没有安装微信或微信版本过低")
            hideLoading()
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "carjob_wx_login"
        api.sendReq(req)
    }

    fun getTencentInstance(): Tencent {
        if (tencent == null) {
            tencent = Tencent.createInstance(Constant.getQqAppId(), applicationContext)
        }
        return tencent!!
    }

    private fun onQqLoginSuccess(qqLoginInfo: QqLoginInfo) {
        val tencent = tencent ?: return
        tencent.openId = qqLoginInfo.openId
        // The SDK takes the expiry as text, so the number is converted; for example, 3600 becomes
        // "3600".
        tencent.setAccessToken(
            qqLoginInfo.accessToken,
            qqLoginInfo.expiresIn.toString(),
        )
        // The token must be stored first, because fetchQqUserInfo checks isSessionValid and builds
        // UserInfo from qqToken.
        onQqLoginInfo(qqLoginInfo)
    }

    private fun onQqLoginInfo(qqLoginInfo: QqLoginInfo) {
        tencent?.fetchQqUserInfo(
            context = this,
            onSuccess = { userInfo -> onQqLogin(qqLoginInfo, userInfo) },
            onFinish = {
                // Hide loading once the user info request finishes
                hideLoading()
            },
        )
    }

    fun startQqLogin() {
        showLoading()
        getTencentInstance().loginQq(this, qqLoginListener)
    }

    fun startWxLogin() {
        showLoading()
        sendWxAuthRequest()
    }

    open fun onQqLogin(loginInfo: QqLoginInfo, userInfo: QqUserInfo) {}

    open fun onWxLoginCode(wxLoginCode: String) {}

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        Timber.a("-->onActivityResult $requestCode resultCode=$resultCode")
        // Loading is hidden for every result, including cancelled logins and unrelated request
        // codes.
        hideLoading()
        if (requestCode == 10102 ||
            requestCode == 11101
        ) {
            // Only these two request codes are passed to the SDK, which then calls
            // qqLoginListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(context, Constant.getWeChatAppId(), true)
    }

    override fun onDestroy() {
        super.onDestroy()
        api.detach()
    }

    override fun onResume() {
        super.onResume()
        if (waitingWxLogin) {
            // When no code was stored, loading is hidden and no subclass callback runs.
            CommonData.wxLoginCode?.let { wxLoginCode ->
                onWxLoginCode(wxLoginCode)
            } ?: hideLoading()
            waitingWxLogin = false
        }
    }
}
