/*
 * Turns network calls and their outcomes into error feedback for the user. The request wrappers
 * run a suspend block and catch exceptions. A ResponseInfo code of 200 becomes a success and any
 * other code becomes a failure, giving either an HttpResult or a NorsatiaResult. handleResponse
 * and showFailure show toasts at once. toUiError and requestAsUiResult instead keep the message as
 * UiText inside an ArrowError, and a view model can show it later through consumeResult. Both
 * paths classify exceptions by their deepest cause and map the same server codes to the same
 * strings.
 */
package app.network.error

import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.common.util.NetworkUtils
import com.welvidor.natives.ivp.sdk.R
import json.JsonParser
import gift.TeenagerModeRequest
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import app.ui2.LogHolder
import app.ui2.ToastUtils
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.CancellationException

/**
 * 处理API响应结果，失败时显示错误信息
 */
fun handleResponse(result: HttpResult<*>) {
    // Failure and Error are checked on their own, so Success shows nothing.
    if (result is HttpResult.Failure) {
        showFailure(result)
    }
    if (result is HttpResult.Error) {
        // Only the deepest cause is classified. If the exception has no cause, the exception itself
        // is classified.
        var cause: Throwable? = result.exception
        while (cause?.cause != null) {
            cause = cause.cause
        }
        // For example, an IOException that wraps a SocketTimeoutException takes the timeout branch
        // and shows nothing. A CancellationException is only logged.
        when (cause) {
            is CancellationException -> LogHolder.loge()
            is HttpException -> {
                // The HttpException's own message is shown as it stands whenever it is non-empty.
                if (!cause.message.isNullOrEmpty()) {
                    ToastUtils.showToastText(cause.message)
                } else {
                    ToastUtils.showToastResource(R.string.imi_toast_common_net_error)
                }
            }

            is JSONException, is ParseException -> {
                ToastUtils.showToastResource(R.string.imi_toast_common_parse_error)
            }

            is UnknownHostException -> {
                // A failed host lookup counts as a local network problem only when the device
                // reports no network. Otherwise it is reported as a server error.
                if (!NetworkUtils.isNetworkAvailable(ToastUtils.application)) {
                    ToastUtils.showToastResource(R.string.imi_toast_common_net_error)
                } else {
                    ToastUtils.showToastResource(R.string.imi_toast_common_server_error)
                }
            }

            is SocketTimeoutException -> {
                //超时不提示
            }

            is NullPointerException -> cause.printStackTrace()
            else -> {
                // cause is typed as nullable, so this branch also covers null and still shows the
                // generic network toast.
                cause?.printStackTrace()
                ToastUtils.showToastResource(R.string.imi_toast_common_net_error)
            }
        }
    }
}

/**
 * Uses the same classification as handleResponse's Error branch, but returns the message instead
 * of showing a toast. A null message, as for timeouts and NullPointerException, means nothing is
 * shown later. The ArrowError holds the original exception rather than the deepest cause, and its
 * code stays null.
 */
fun Exception.toUiError(): NorsatiaFailureResult<ArrowError> {
    var cause: Throwable? = this
    while (cause?.cause != null) {
        cause = cause.cause
    }
    val messageUiText = when (cause) {
        is HttpException -> if (!cause.message.isNullOrEmpty()) {
            cause.message?.let { UiText.DynamicString(it) }
        } else {
            UiText.StringResource(R.string.imi_toast_common_net_error)
        }

        is JSONException, is ParseException -> {
            UiText.StringResource(R.string.imi_toast_common_parse_error)
        }

        is UnknownHostException -> {
            if (!NetworkUtils.isNetworkAvailable(ToastUtils.application)) {
                UiText.StringResource(R.string.imi_toast_common_net_error)
            } else {
                UiText.StringResource(R.string.imi_toast_common_server_error)
            }
        }

        is SocketTimeoutException -> {
            //超时不提示
            null
        }

        is NullPointerException -> {
            cause.printStackTrace()
            null
        }

        else -> {
            cause?.printStackTrace()
            UiText.StringResource(R.string.imi_toast_common_net_error)
        }
    }
    return NorsatiaFailureResult(ArrowError(e = this, message = messageUiText))
}

/**
 * On success, data goes to onSuccess if one is given. On failure, a toast goes through the view
 * model only when the error carries a message.
 */
fun NorsatiaResult<ArrowError, Any?>.consumeResult(viewModel: BaseViewModel, onSuccess: ((Any?) -> Unit)?) =
    when (this) {
        is NorsatiaSuccessResult -> {
            onSuccess?.invoke(this.data)
        }

        is NorsatiaFailureResult -> {
            this.error.message?.let {
                viewModel.triggerToast(it)
            }
        }
    }

/**
 * Calls the receiver request. The data is serialised with JsonParser().toJson and then parsed by
 * JSONObject. If the payload is not a JSON object, JSONObject throws and the catch turns that into
 * Error, the same as a network failure.
 */
suspend inline fun TeenagerModeRequest.requestJsonResult(): HttpResult<JSONObject> {
    return try {
        val responseInfo = invoke()
        if (responseInfo.code == 200) {
            HttpResult.Success(JSONObject(JsonParser().toJson(responseInfo.data)))
        } else {
            HttpResult.Failure(responseInfo.code, responseInfo.message)
        }
    } catch (e: Exception) {
        // Any Exception, cancellation included, becomes Error, and handleResponse's
        // CancellationException branch then only logs it.
        HttpResult.Error(e)
    }
}

/**
 * crossinline lets the suspend block run inside the try of the inlined body. Only code 200 counts
 * as success.
 */
suspend inline fun <T> requestResult(
    crossinline block: suspend () -> ResponseInfo<T>
): HttpResult<T> {
    return try {
        val responseInfo = block()
        if (responseInfo.code == 200) {
            HttpResult.Success(responseInfo.data)
        } else {
            // A null message becomes "", which showFailure's else branch turns into the generic
            // network toast. For example, code 500 with no message shows the net-error string.
            HttpResult.Failure(responseInfo.code, responseInfo.message.orEmpty())
        }
    } catch (e: Exception) {
        HttpResult.Error(e)
    }
}

/** The same as requestResult { call() }, for a request held as a value. */
@JvmName("requestResultOf")
suspend fun <T> (suspend () -> ResponseInfo<T>).requestResult(): HttpResult<T> =
    requestResult { this@requestResult() }

/**
 * 用于直接请求返回非包装的响应（如 Response / void）
 */
suspend inline fun <T> requestRaw(
    crossinline block: suspend () -> T
): HttpResult<T> {
    // No code is checked, so any returned value, null included when T is nullable, counts as
    // Success.
    return try {
        HttpResult.Success(block())
    } catch (e: Exception) {
        HttpResult.Error(e)
    }
}

/** The same as requestRaw { call() }, for a request held as a value. */
@JvmName("requestRawOf")
suspend fun <T> (suspend () -> T).requestRaw(): HttpResult<T> =
    requestRaw { this@requestRaw() }

/**
 * 执行错误不影响业务的操作
 */
suspend inline fun <T> requestOrLog(
    crossinline block: suspend () -> T
): T? {
    // Returns null after logging the exception's toString, so a block that itself returns null
    // looks the same as a failure.
    return try {
        block.invoke()
    } catch (e: Exception) {
        LogHolder.log(e.toString())
        null
    }
}

/**
 * Maps error codes to the same strings as showFailure, but returns UiText instead of showing
 * toasts. Code 10032 gives the session-error text here without opening the login screen. Code -2
 * has no special case: with an empty message it yields the net-error text.
 */
suspend fun <T> requestAsUiResult(block: suspend () -> ResponseInfo<T>): NorsatiaResult<ArrowError, T> {
    return try {
        val responseInfo = block()
        if (responseInfo.code == 200) {
            NorsatiaSuccessResult(responseInfo.data)
        } else {
            val messageUiText = when (responseInfo.code) {
                401, 10032, 10254 -> UiText.StringResource(R.string.imi_toast_common_session_error)
                10011 -> UiText.StringResource(R.string.imi_register_error_msg)
                10013 -> UiText.StringResource(R.string.imi_login_register_input_nick_error)
                10431 -> UiText.StringResource(R.string.imi_const_tip_charge)
                10021 -> UiText.StringResource(R.string.imi_login_input_mail_error)
                //密码错误
                10022 -> UiText.StringResource(R.string.imi_login_input_pswd_error)
                else -> responseInfo.message.let {
                    when {
                        it.isEmpty() -> UiText.StringResource(R.string.imi_toast_common_net_error)
                        // A server message containing that marker text is replaced by the generic
                        // server-error string instead of being shown as it is.
                        it.contains("系统错误") -> UiText.StringResource(R.string.imi_toast_common_server_error)
                        else -> UiText.DynamicString(it)
                    }
                }
            }
            // Only non-200 responses are logged, and the whole ResponseInfo is written out.
            LogHolder.log(responseInfo.toString())
            NorsatiaFailureResult(ArrowError(responseInfo.code, null, messageUiText))
        }
    } catch (e: Exception) {
        // Exceptions go through toUiError, so these failures carry no code.
        e.toUiError()
    }
}

/**
 * Code -2 shows nothing. For 401, 10032 and 10254, the login screen opens first and the session
 * toast follows. For an unlisted code, the message is shown as it stands if it is non-empty. For
 * example, code 500 with "x" shows "x".
 */
fun showFailure(result: HttpResult.Failure) {
    when (result.code) {
        -2 -> {}
        401, 10032, 10254 -> {
            IvpCommonUtils.openLogin(true)
            ToastUtils.showToastResource(R.string.imi_toast_common_session_error)
        }

        10011 -> ToastUtils.showToastResource(R.string.imi_register_error_msg)
        10013 -> ToastUtils.showToastResource(R.string.imi_login_register_input_nick_error)
        10431 -> ToastUtils.showToastResource(R.string.imi_const_tip_charge)
        10021 -> ToastUtils.showToastResource(R.string.imi_login_input_mail_error)
        //密码错误
        10022 -> ToastUtils.showToastResource(R.string.imi_login_input_pswd_error)
        else -> result.message.let {
            when {
                it.isEmpty() -> ToastUtils.showToastResource(R.string.imi_toast_common_net_error)
                it.contains("系统错误") -> ToastUtils.showToastResource(R.string.imi_toast_common_server_error)
                else -> ToastUtils.showToastText(it)
            }
        }
    }
}
