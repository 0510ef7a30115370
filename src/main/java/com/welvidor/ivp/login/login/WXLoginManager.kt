/*
 * Runs the WeChat authorisation as a lifecycle observer. startWeiXinLogin clears any earlier code,
 * marks a result as pending and sends the auth request. On the owner's next onResume, the code in
 * CommonData.wxLoginCode is passed to resultCallback. Both the observer registration and
 * resultCallback must be in place before that resume happens.
 */
package com.welvidor.ivp.login.login

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.common.Constant
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Manager for WeChat login.
 *
 * Sends the WeChat auth request and hands the received code, stored in [CommonData],
 * to the result callback when the owner resumes.
 */
class WXLoginManager(context: Context) : DefaultLifecycleObserver {

    /**
     * Lazy, so the SDK object is created and registered only when first used. A failed registerApp
     * shows a toast but still returns the API.
     */
    private val apiLazy = lazy {
        val wxAppId = Constant.getWeChatAppId()
        val wxApi = WXAPIFactory.createWXAPI(context, wxAppId, true)
        if (!wxApi.registerApp(wxAppId)) {
            ToastUtil.showShortIfNotEmpty("您没有安装微信或微信版本过低")
        }
        wxApi
    }
    private val api: IWXAPI
        get() = apiLazy.value
    var resultCallback: ((code: String) -> Unit)? = null

    private var waitingForResult = false

    fun startWeiXinLogin() {
        waitingForResult = true
        // Cleared so that a code left over from an earlier attempt is not delivered for this one.
        CommonData.wxLoginCode = null
        val resp = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "carjob_wx_login"
        }
        api.sendReq(resp)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Checked so that destroying an owner that never started a login does not create the API
        // just to detach it.
        if (apiLazy.isInitialized()) {
            api.detach()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (waitingForResult) {
            CommonData.wxLoginCode?.let {
                resultCallback?.invoke(it)
            }
            // Reset on the first resume even when no code arrived, so a cancelled login delivers
            // nothing and later resumes are ignored.
            waitingForResult = false
        }
    }
}
