/*
 * Runs the QQ login flow through the Tencent SDK. login() clears any valid session, then starts
 * the SDK login with uiListener. A login response that passes validation is installed as the SDK
 * token and then used to request the user's profile. The caller sets the nullable callbacks before
 * calling login(). onLoginSuccess gets both the login info and the mapped profile; onError and
 * onFinished report the error and end paths.
 */
package com.welvidor.ivp.login.login

import android.app.Activity
import com.welvidor.ivp.core.api.model.RawQqLoginInfo
import com.welvidor.ivp.core.api.model.RawQqUserInfo
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.util.GsonUtil
import com.tencent.connect.UserInfo
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

class QQLoginManager(
    private val activity: Activity,
    private val tencent: Tencent,
) {

    /**
     * Receives the validated login info together with the mapped profile, only after the profile
     * request returns ret 0.
     */
    var onLoginSuccess: ((loginInfo: QqLoginInfo, userInfo: QqUserInfo) -> Unit)? = null

    var onFinished: (() -> Unit)? = null

    /**
     * Gets the SDK's UiError, or null when the profile response carries a nonzero ret.
     */
    var onError: ((uiError: UiError?) -> Unit)? = null

    /**
     * Invoked instead of the profile request when the SDK still reports no valid session after the
     * token is set.
     */
    var onSessionInvalid: (() -> Unit)? = null

    /**
     * Created once per manager; a validated login response drives token setup and then the profile
     * fetch.
     */
    val uiListener: DefaultUiListener = createQqLoginListener { loginInfo ->
        saveAndFetchUserInfo(loginInfo)
    }

    private fun createQqLoginListener(onSuccess: (qqLoginInfo: QqLoginInfo) -> Unit) =
        object : DefaultUiListener() {
            override fun onComplete(response: Any?) {
                Timber.debug("qq login complete: $response")
                try {
                    // A response that is not a JSONObject throws ClassCastException here, and the
                    // catch below only prints it.
                    val jsonObject = response as JSONObject
                    // The !! turns a null parse into an exception caught below; the mapper
                    // replaces missing fields with empty values.
                    val qqLoginInfo = QqLoginInfoMapper().map(
                        GsonUtil.fromJson(
                            jsonObject.toString(),
                            RawQqLoginInfo::class.java,
                        )!!
                    )
                    // For example, a response without openid maps openId to an empty string, so
                    // this check fails and no callback is invoked.
                    if (qqLoginInfo.accessToken.isNotEmpty()
                        && qqLoginInfo.openId.isNotEmpty()
                        && qqLoginInfo.expiresIn > 0L
                    ) {
                        Timber.info("qq login success: $qqLoginInfo")
                        onSuccess(qqLoginInfo)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(uiError: UiError?) {
                Timber.d("qq login error: $uiError")
                onError?.invoke(uiError)
                onFinished?.invoke()
            }
        }

    fun login() {
        // Sets the SDK's permission-granted flag before any session check or login call.
        Tencent.setIsPermissionGranted(true)
        // An existing valid session is logged out before the new login starts.
        if (tencent.isSessionValid) {
            tencent.logout(activity)
        }
        tencent.login(activity, SCOPE, uiListener)
    }

    /**
     * The order matters: fetchUserInfo checks isSessionValid and reads tencent.qqToken, which both
     * depend on the token set first.
     */
    private fun saveAndFetchUserInfo(loginInfo: QqLoginInfo) {
        setTencentToken(loginInfo)
        fetchUserInfo(loginInfo)
    }

    private fun setTencentToken(loginInfo: QqLoginInfo) {
        tencent.openId = loginInfo.openId
        // The SDK takes the expiry as a string, so a positive value such as 3600 is passed as
        // "3600".
        tencent.setAccessToken(loginInfo.accessToken, loginInfo.expiresIn.toString())
    }

    private fun fetchUserInfo(loginInfo: QqLoginInfo) {
        if (!tencent.isSessionValid) {
            Timber.info("Session invalid")
            onSessionInvalid?.invoke()
            return
        }
        UserInfo(activity, tencent.qqToken).getUserInfo(object : DefaultUiListener() {
            override fun onComplete(response: Any?) {
                // Runs before parsing, so it fires for every completed profile response, including
                // a nonzero ret or a parse failure.
                onFinished?.invoke()
                Timber.debug("QQ user info: $response")
                try {
                    val jsonObject = response as JSONObject
                    // Any other ret value reports onError with null, because no UiError exists for
                    // this case.
                    if (jsonObject.getInt("ret") == 0) { // success
                        val rawQqUserInfo = GsonUtil.fromJson(
                            jsonObject.toString(),
                            RawQqUserInfo::class.java,
                        )
                        onLoginSuccess?.invoke(loginInfo, QqUserInfoMapper().map(rawQqUserInfo!!))
                    } else {
                        onError?.invoke(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onError(uiError: UiError?) {
                Timber.d("error: $uiError")
                onError?.invoke(uiError)
                onFinished?.invoke()
            }
        })
    }

    private companion object {
        /**
         * Permission scope passed to tencent.login.
         */
        private const val SCOPE = "all"
    }
}
