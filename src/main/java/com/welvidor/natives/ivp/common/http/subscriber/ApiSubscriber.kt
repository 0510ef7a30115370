/*
 * Base RxJava Observer that turns failures into toasts for the user. onError unwraps the cause
 * chain and then branches on the exception type. An ApiException goes to onResultError, which maps
 * server codes to string resources and sends session codes to onNeedLogin. Subclasses supply
 * onNext and may override onResultError or onNeedLogin to change these defaults. onSubscribe and
 * onComplete do nothing.
 */
package com.welvidor.natives.ivp.common.http.subscriber

import com.google.gson.JsonParseException
import com.welvidor.ivp.core.util.Log
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.Utils
import com.welvidor.natives.ivp.common.http.ApiException
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.isNetworkAvailable
import com.welvidor.natives.ivp.sdk.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import org.json.JSONException
import retrofit2.HttpException

/**
 * API结果订阅者
 * 全局缺省请求强登逻辑逻辑，网络异常以及异常提示
 *
 */
abstract class ApiSubscriber<T> : Observer<T> {
    override fun onError(e: Throwable) {
        if (Log.isDebug()) {
            e.printStackTrace()
        }
        // For e = A caused by B caused by C, the loop ends with realException = B. If e has no
        // cause, realException stays e.
        var throwable = e
        var realException = e
        // stops at the exception whose cause is the innermost one
        while (throwable.cause != null) {
            realException = throwable
            throwable = throwable.cause!!
        }
        when (realException) {
            is HttpException -> {
                if (realException.message.isNullOrEmpty()) {
                    ToastUtil.showShortResource(R.string.imi_toast_common_net_error)
                } else {
                    ToastUtil.showShortIfNotEmpty(realException.message)
                }
            }

            is ApiException -> {
                onResultError(realException)
            }

            is JsonParseException, is JSONException, is ParseException -> {
                ToastUtil.showShortResource(R.string.imi_toast_common_parse_error)
            }

            is UnknownHostException -> {
                // An UnknownHostException is split by connectivity. With no network it shows the
                // network-error toast; otherwise it is treated as a server problem.
                if (!Utils.getApplication().isNetworkAvailable()) {
                    ToastUtil.showShortResource(R.string.imi_toast_common_net_error)
                } else {
                    ToastUtil.showShortResource(R.string.imi_toast_common_server_error)
                }
            }

            is SocketTimeoutException -> {
                // Timeouts show a toast only when Log.isDebug() is true; otherwise they end
                // silently.
                if (Log.isDebug()) {
                    ToastUtil.showShortResource(R.string.imi_toast_common_net_timeout)
                }
            }

            is NullPointerException -> {
                // A NullPointerException shows no toast. Its message is logged only when error
                // logging is enabled and the message is non-null.
                realException.printStackTrace()
                if (Log.isErrorEnabled() && realException.message != null) {
                    Log.e(realException.message)
                }
            }

            else -> {
                realException.printStackTrace()
                ToastUtil.showShortResource(R.string.imi_toast_common_net_error)
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {

    }

    open fun onResultError(ex: ApiException) {
        when (ex.code) {
            // These three codes count as an invalid or expired session. The toast is shown first,
            // then onNeedLogin runs, which opens the login screen unless it is overridden.
            401, 10032, 10254 -> {
                ToastUtil.showShortResource(R.string.imi_toast_common_session_error)
                onNeedLogin()
            }

            10431 -> ToastUtil.showShortResource(R.string.imi_const_tip_charge)
            10011 -> ToastUtil.showShortResource(R.string.imi_register_error_msg)
            10013 -> ToastUtil.showShortResource(R.string.imi_login_register_input_nick_error)

            10021 -> ToastUtil.showShortResource(R.string.imi_login_input_mail_error)
            10022 -> ToastUtil.showShortResource(R.string.imi_login_input_pswd_error)

            else -> {
                val message = ex.message
                if (message.isNullOrEmpty()) {
                    ToastUtil.showShortResource(R.string.imi_toast_common_net_error)
                } else if (message.contains("系统错误")) {
                    ToastUtil.showShortResource(R.string.imi_toast_common_server_error)
                } else {
                    ToastUtil.showShortIfNotEmpty(message)
                }
            }
        }
    }

    open fun onNeedLogin() {
        NavUtil.openLogin()
    }
}
