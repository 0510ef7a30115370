/*
 * Helpers around the QQ SDK for signing in and reading the user's profile. createQqLoginListener
 * turns the login callback's JSON into a QqLoginInfo and passes it on only when the token, openId
 * and expiry are all present. loginQq starts a login with such a listener after ending any live
 * session. fetchQqUserInfo then uses the session's token to load the profile and map it to
 * QqUserInfo. Parsing failures in either callback are printed and swallowed, so onSuccess is not
 * called for them.
 */
package com.welvidor.ivp.login.login

import android.app.Activity
import android.content.Context
import com.welvidor.ivp.core.api.model.RawQqLoginInfo
import com.welvidor.ivp.core.api.model.RawQqUserInfo
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.common.util.GsonUtil
import com.tencent.connect.UserInfo
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

/**
 * Permission scope that loginQq passes to Tencent.login.
 */
const val LOGIN_SCOPE = "all"

fun createQqLoginListener(onSuccess: (QqLoginInfo) -> Unit): DefaultUiListener {
    return object : DefaultUiListener() {
        override fun onComplete(o: Any?) {
            Timber.a("qq login complete: $o")
            try {
                // The SDK delivers the response as Any?, so a value that is not a JSONObject
                // throws ClassCastException and ends in the catch below.
                val rawQqLoginInfo = GsonUtil.fromJson((o as JSONObject).toString(), RawQqLoginInfo::class.java)
                val qqLoginInfo = QqLoginInfoMapper().map(rawQqLoginInfo!!)
                // A response with an expiresIn of 0 or an empty openId is dropped silently, and
                // the caller gets no callback at all.
                if (qqLoginInfo.accessToken.isNotEmpty() && qqLoginInfo.openId.isNotEmpty() && qqLoginInfo.expiresIn > 0) {
                    Timber.k("qq login success: $qqLoginInfo")
                    onSuccess(qqLoginInfo)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

fun Tencent.fetchQqUserInfo(
    context: Context,
    onSuccess: (QqUserInfo) -> Unit,
    onSessionInvalid: (() -> Unit)? = null,
    onError: ((UiError?) -> Unit)? = null,
    onFinish: (() -> Unit)? = null
) {
    // Without a valid session there is no token for UserInfo, so only onSessionInvalid runs, and
    // onFinish is not called on this path.
    if (!isSessionValid) {
        Timber.k("Session invalid")
        onSessionInvalid?.invoke()
        return
    }

    UserInfo(context, qqToken).getUserInfo(object : DefaultUiListener() {
        override fun onComplete(rsp: Any?) {
            // onFinish runs before the ret check and the parsing, so it fires even when the
            // mapping below throws.
            onFinish?.invoke()
            Timber.a("QQ user info: $rsp")
            try {
                (rsp as JSONObject).run {
                    // A non-zero ret means the SDK answered with an error payload; onError gets
                    // null because there is no UiError for it.
                    if (getInt("ret") == 0) {
                        val rawQqUserInfo = GsonUtil.fromJson(toString(), RawQqUserInfo::class.java)

                        val qqUserInfo = QqUserInfoMapper().map(rawQqUserInfo!!)
                        onSuccess(qqUserInfo)
                    } else {
                        onError?.invoke(null)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onError(e: UiError?) {
            Timber.d("error: $e")
            // On SDK errors, onError runs before onFinish, the reverse of the order on the success
            // path.
            onError?.invoke(e)
            onFinish?.invoke()
        }
    })
}

fun Tencent.loginQq(activity: Activity, loginListener: DefaultUiListener) {
    // logout previous when session still valid
    if (isSessionValid) {
        logout(activity)
    }
    login(activity, LOGIN_SCOPE, loginListener)
}
