package app.login

import android.app.Activity
import com.tencent.tauth.Tencent
import com.welvidor.ivp.login.login.fetchQqUserInfo

/**
 * QQ 登录辅助类，封装 QQ SDK 登录流程的回调处理。
 */
class QqLoginHelper(
    private val activity: Activity,
    private val tencent: Tencent
) {

    var loginWayComposable: ((QqLoginInfo, QqUserInfo) -> Unit)? = null

    /**
     * Stores the token and openId on the Tencent instance so later SDK calls in this session are
     * authenticated, then asks QQ for the user's profile and hands both to [loginWayComposable].
     */
    val listener = QqLoginListener { loginInfo ->
        tencent.setAccessToken(loginInfo.accessToken, loginInfo.expiresIn.toString())
        tencent.openId = loginInfo.openId
        tencent.fetchQqUserInfo(activity, onSuccess = { user ->
            loginWayComposable?.invoke(loginInfo, QqUserInfo(user.nickname, user.figureUrl2, user.isYellowYearVip, user.yellowVipLevel))
        })
    }
}
