/*
 * Receives both one-key login results: first whether the authorization page opened, then the login
 * outcome. Success hides the app's own login page and turns the returned token into a server
 * request. Every other code shows the app's login page again so the user can log in another way.
 */
package app.login

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
import com.welvidor.ivp.login.login.LoginActivity
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.bean.response.ShanYanLoginStatus
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.callback.CallbackHub
import app.ui2.ToastUtils

class OneKeyLoginCallback(val activity: LoginActivity) : OpenLoginAuthListener,
    OneKeyLoginListener {

    constructor(startTime: Long, activity: LoginActivity) : this(activity)

    override fun getOpenLoginAuthStatus(code: Int, result: String) {
        CallbackHub.log(*emptyArray<Any>())
        System.currentTimeMillis()
        CallbackHub.log()
        // Any code other than 1000 also closes the authorization page before showing the app's
        // login page, so the two are not shown together.
        if (code == 1000) {
            activity.setLoginPageVisible(false)
        } else {
            OneKeyLoginManager.getInstance().finishAuthActivity()
            activity.setLoginPageVisible(true)
        }
    }

    override fun getOneKeyLoginStatus(code: Int, result: String) {
        when (code) {
            1000 -> {
                val shanYanLoginStatus = IvpCommonUtils.parseJsonToObject(ShanYanLoginStatus::class.java, result) as ShanYanLoginStatus
                val viewModel = activity.getLoginViewModel()
                val token = shanYanLoginStatus.token
                // Loading is switched on here and switched off by OneKeyLoginJob once the server
                // replies.
                viewModel.loading.value = true
                val map = ImiRequestMap()
                map.put("token", token)
                map.put("appId", "YOUR_SHANYAN_APP_ID")
                viewModel.viewModelScope.launch(block = OneKeyLoginJob(map, viewModel))
            }
            1011 -> {
                activity.setLoginPageVisible(true)
            }
            1006 -> {
                ToastUtils.showToastText("由于未开启移动3/4G数据，请使用手机验证码登录")
                activity.setLoginPageVisible(true)
            }
            else -> {
                // Unlisted codes get a generic toast, while 1011 returns to the login page without
                // one.
                ToastUtils.showToastText("一键登录启用失败，请使用手机验证码登录")
                activity.setLoginPageVisible(true)
            }
        }
    }
}
