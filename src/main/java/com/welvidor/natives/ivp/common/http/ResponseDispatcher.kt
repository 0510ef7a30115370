/*
 * Turns network calls that return the server's code envelope, or a bare value, into HttpResult,
 * Either or nullable values, and maps failures to text for the user. The suspend wrappers run the
 * request lambda, treat code 200 as success and any other code as a Failure or Left, and catch
 * thrown exceptions as Error or Left; most of them rethrow coroutine cancellation. Showing errors
 * is a separate step: showResultError picks a toast from a Failure's server code or from the
 * innermost cause of an Error, and the dispatch functions that take an HttpResult all forward to
 * it. The Either path builds the same kind of text as UiText through toArrowError and the code
 * table in parseToEither, and consumeEither later posts it to a view model.
 */
package com.welvidor.natives.ivp.common.http

import arrow.core.Either
import com.google.gson.Gson
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.base.BaseViewModel
import com.welvidor.ivp.core.util.Log
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.ivp.core.util.Utils
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.common.util.NavUtil
import com.welvidor.natives.ivp.common.util.isNetworkAvailable
import com.welvidor.natives.ivp.sdk.R
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Show generic error toast for a failed [HttpResult].
 */
fun <T> showResultError(result: HttpResult<T>) {
    // Only Failure and Error show anything; Success and any other subtype fall to the empty
    // branch.
    when (result) {
        is HttpResult.Failure -> {
            // The server code is checked before the message, so a listed code always shows its
            // fixed resource and ignores whatever message the server sent.
            when (result.code) {
                // Codes 401, 10032 and 10254 open the login screen and show the session-error
                // text; the other listed codes only show a toast.
                401 -> {
                    NavUtil.openLogin()
                    ToastUtil.showShortResource(R.string.imi_toast_common_session_error)
                }
                10011 -> {
                    ToastUtil.showShortResource(R.string.imi_register_error_msg)
                }
                10013 -> {
                    ToastUtil.showShortResource(R.string.imi_login_register_input_nick_error)
                }
                10021 -> {
                    ToastUtil.showShortResource(R.string.imi_login_input_mail_error)
                }
                10022 -> {
                    ToastUtil.showShortResource(R.string.imi_login_input_pswd_error)
                }
                10032, 10254 -> {
                    NavUtil.openLogin()
                    ToastUtil.showShortResource(R.string.imi_toast_common_session_error)
                }
                10431 -> {
                    ToastUtil.showShortResource(R.string.imi_const_tip_charge)
                }
                else -> {
                    // Unlisted codes fall back on the server's message: an empty message gives the
                    // network-error text, a message containing the fixed marker text gives the
                    // server-error text, and any other message is shown as is; for example, code
                    // 500 with message "busy" shows "busy".
                    if (result.message.isEmpty()) {
                        ToastUtil.showShortResource(R.string.imi_toast_common_net_error)
                    } else {
                        if (result.message.contains("系统错误")) {
                            ToastUtil.showShortResource(R.string.imi_toast_common_server_error)
                        } else {
                            ToastUtil.showShortIfNotEmpty(result.message)
                        }
                    }
                }
            }
        }
        is HttpResult.Error -> {
            // use the innermost cause to pick the message
            var cause: Throwable? = result.exception
            // The walk starts at the exception itself, so one with no cause is classified as is.
            while (cause?.cause != null) {
                cause = cause.cause
            }
            when (cause) {
                is HttpException -> {
                    val webServerError = cause.message
                    if (!webServerError.isNullOrEmpty()) {
                        ToastUtil.showShortIfNotEmpty(webServerError)
                    } else {
                        ToastUtil.showShortResource(R.string.imi_toast_common_net_error)
                    }
                }
                is ApiException, is JSONException, is ParseException -> {
                    ToastUtil.showShortResource(R.string.imi_toast_common_parse_error)
                }
                is UnknownHostException -> {
                    val hasConnectionParams =
                        Utils.getApplication().isNetworkAvailable()

                    if (!hasConnectionParams) {
                        ToastUtil.showShortResource(R.string.imi_toast_common_net_error)
                    } else {
                        ToastUtil.showShortResource(R.string.imi_toast_common_server_error)
                    }
                }
                is SocketTimeoutException -> {
                    // Timeouts show a toast only when Log.isDebug() is true; otherwise they pass
                    // without any message.
                    if (Log.isDebug()) {
                        ToastUtil.showShortResource(R.string.imi_toast_common_net_timeout)
                    }
                }
                is NullPointerException -> {
                    // A NullPointerException never shows a toast; its trace is printed and its
                    // message is logged only when logging is enabled.
                    cause.printStackTrace()
                    val msg = cause.message
                    if (Log.isLoggable()) {
                        if (msg != null) {
                            Log.e(msg)
                        }
                    }
                }
                else -> {
                    // Any other cause prints its trace and shows the generic network-error text.
                    cause?.printStackTrace()
                    ToastUtil.showShortResource(R.string.imi_toast_common_net_error)
                }
            }
        }
        else -> Unit
    }
}

/**
 * Builds a Left holding the original exception and a message chosen from its innermost cause, with
 * the same branches as the Error case of showResultError, but it returns UiText instead of showing
 * a toast. The message stays null for a NullPointerException, and for a SocketTimeoutException
 * when Log.isDebug() is false, so consumeEither then shows nothing for those cases.
 */
fun toArrowError(e: Exception): Either.Left<ArrowError> {
    // This uses the same innermost-cause walk as `showResultError`. A top-level exception with no
    // cause is classified as is.
    var cause: Throwable? = e
    var uiText: UiText? = null
    // Example: for a wrapper whose cause is an UnknownHostException, the loop stops at that
    // UnknownHostException, and the branch below picks the text from it.
    while (cause?.cause != null) {
        cause = cause.cause
    }
    when (cause) {
        is HttpException -> {
            val webServerError = cause.message
            uiText = if (!webServerError.isNullOrEmpty()) {
                UiText.DynamicString(webServerError)
            } else {
                UiText.StringResource(R.string.imi_toast_common_net_error)
            }
        }
        is ApiException, is JSONException, is ParseException -> {
            uiText = UiText.StringResource(R.string.imi_toast_common_parse_error)
        }
        is UnknownHostException -> {
            val hasConnectionParams =
                Utils.getApplication().isNetworkAvailable()

            uiText = if (!hasConnectionParams) {
                UiText.StringResource(R.string.imi_toast_common_net_error)
            } else {
                UiText.StringResource(R.string.imi_toast_common_server_error)
            }
        }
        is SocketTimeoutException -> {
            if (Log.isDebug()) {
                uiText = UiText.StringResource(R.string.imi_toast_common_net_timeout)
            }
        }
        is NullPointerException -> {
            cause.printStackTrace()
            val msg = cause.message
            if (Log.isLoggable()) {
                if (msg != null) {
                    Log.e(msg)
                }
            }
        }
        else -> {
            cause?.printStackTrace()
            uiText = UiText.StringResource(R.string.imi_toast_common_net_error)
        }
    }
    // The outer e, not the innermost cause, goes into the ArrowError, so callers still see the
    // wrapper exception.
    return Either.Left(ArrowError(e = e, message = uiText))
}

/**
 * Consume Either result, will be inline when call.
 */
inline fun <T> Either<ArrowError, T>.consumeEither(
        vm: BaseViewModel,
        noinline block: ((value: T) -> Unit)? = null
) {
    // callback success when Right
    if (this is Either.Right) {
        // The block is optional, so a Right with no callback is dropped.
        block?.invoke(this.value)
    }
    // show toast when Left
    if (this is Either.Left) {
        // A Left whose message is null posts nothing; otherwise its UiText is set on the view
        // model's _toast.
        this.value.message?.let { vm._toast.value = it }
    }
}

/**
 * The data is serialized with Gson and parsed back as a JSONObject. Null data becomes the text
 * "null" and array data becomes a JSON array, and neither forms an object, so JSONObject throws
 * JSONException and the catch below turns it into an Error rather than a Success.
 */
suspend inline fun parseJsonObjectMobileResponse(crossinline block: suspend () -> ResponseInfo<Any?>) =
        try {
            val res = block()
            if (res.code == 200) {
                HttpResult.Success(
                        JSONObject(
                                Gson().toJson(res.data)
                        )
                )
            } else {
                HttpResult.Failure(res.code, res.message)
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            // Cancellation is caught first and rethrown so that a cancelled coroutine stops
            // instead of becoming an Error; the general Exception clause would otherwise catch it
            // too.
            throw e
        } catch (e: Exception) {
            // Every other `Exception` is caught here; coroutine cancellation is rethrown.
            HttpResult.Error(e)
        }

/**
 * Only code 200 counts as success here; for example, code 0 or 201 becomes a Failure that carries
 * that code.
 */
suspend inline fun <T> parseMobileResponse(crossinline block: suspend () -> ResponseInfo<T>) =
        try {
            val res = block()
            if (res.code == 200) {
                HttpResult.Success(res.data)
            } else {
                // A null server message becomes an empty string, so showResultError then takes its
                // empty-message branch and shows the network-error text.
                HttpResult.Failure(res.code, res.message ?: "")
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            HttpResult.Error(e)
        }

/**
 * Wrap raw data without checking the business code.
 */
suspend inline fun <T> parseModelMobileResponse(crossinline block: suspend () -> T) =
        try {
            // The envelope's code is never read here, so an answer with a code other than 200 is
            // still a Success; only a thrown Exception becomes an Error.
            HttpResult.Success(block())
        } catch (e: Exception) {
            HttpResult.Error(e)
        }

suspend inline fun <T> parseRawMobileResponse(crossinline block: suspend () -> T) =
        try {
            // Gives the block's value, or null after any Exception, which is only logged at debug
            // level; a caller cannot tell that null apart from a block that returned null.
            block()
        } catch (e: Exception) {
            Timber.d("mobile request error: $e")
            null
        }

/**
 * Right holds the data only for code 200; any other code becomes a Left whose ArrowError carries
 * the code and a UiText, without opening the login screen. Thrown exceptions go through
 * toArrowError.
 */
suspend inline fun <T> parseToEither(crossinline block: suspend () -> ResponseInfo<T>) =
        try {
            val res = block()
            if (res.code == 200) {
                Either.Right(res.data)
            } else {
                Either.Left(
                        ArrowError(
                                code = res.code,
                                message = when (res.code) {
                                    // The table matches the one in showResultError, so the Either
                                    // and HttpResult paths show the same text for a given code.
                                    401 -> {
                                        UiText.StringResource(R.string.imi_toast_common_session_error)
                                    }
                                    10011 -> {
                                        UiText.StringResource(R.string.imi_register_error_msg)
                                    }
                                    10013 -> {
                                        UiText.StringResource(R.string.imi_login_register_input_nick_error)
                                    }
                                    10021 -> {
                                        UiText.StringResource(R.string.imi_login_input_mail_error)
                                    }
                                    10022 -> {
                                        UiText.StringResource(R.string.imi_login_input_pswd_error)
                                    }
                                    10032, 10254 -> {
                                        UiText.StringResource(R.string.imi_toast_common_session_error)
                                    }
                                    10431 -> {
                                        UiText.StringResource(R.string.imi_const_tip_charge)
                                    }
                                    else -> {
                                        if (res.message.isEmpty()) {
                                            UiText.StringResource(R.string.imi_toast_common_net_error)
                                        } else {
                                            if (res.message.contains("系统错误")) {
                                                UiText.StringResource(R.string.imi_toast_common_server_error)
                                            } else {
                                                UiText.DynamicString(res.message)
                                            }
                                        }
                                    }
                                }
                        )
                )
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            toArrowError(e)
        }

/**
 * Shows what went wrong with a result that is not a success (see [showResultError]); a success
 * shows nothing.
 */
fun dispatch(result: HttpResult<*>) {
    showResultError(result)
}

/**
 * This function and the wrappers below forward to dispatch unchanged; they differ only in name and
 * call style.
 */
fun dispatchFailure(result: HttpResult<*>) {
    dispatch(result)
}

/**
 * On the JVM the extension receiver becomes the first parameter, so without this JvmName it would
 * clash with dispatchFailure(result) above.
 */
@JvmName("dispatchFailureOf")
fun HttpResult<*>.dispatchFailure() {
    dispatch(this)
}

/** Same as [dispatch]: shows the error of a failed [result]. */
fun dispatchError(result: HttpResult<*>) {
    dispatch(result)
}

/** Same as [dispatch]: shows the error of a failed [result]. */
fun handleError(result: HttpResult<*>) {
    dispatch(result)
}

fun dispatchResponse(response: HttpResult<*>) {
    dispatch(response)
}

/**
 * Renamed on the JVM for the same reason as dispatchFailureOf: it would otherwise share a
 * signature with dispatchResponse(response).
 */
@JvmName("dispatchResponseOf")
fun HttpResult<*>.dispatchResponse() {
    dispatch(this)
}

@JvmName("dispatchResultOf")
fun HttpResult<*>.dispatchResult() {
    dispatch(this)
}

/**
 * Runs one request and turns its envelope into an [HttpResult]: code 200 gives Success with the
 * data, any other code a Failure with the server's code and message, a thrown exception an Error.
 * Nothing is shown here; the caller dispatches what it does not handle itself.
 */
suspend fun <T> executeRequest(request: suspend () -> ResponseInfo<T>): HttpResult<T> =
    parseMobileResponse { request() }

/**
 * dispatchRequest, dispatchResponse and dispatchResult all behave like executeRequest; despite
 * their names, none of them shows an error.
 */
suspend fun <T> dispatchRequest(block: suspend () -> ResponseInfo<T>): HttpResult<T> =
    parseMobileResponse { block() }

/**
 * This overloads dispatchResponse(HttpResult): a lambda argument picks this suspend form, and a
 * result picks the form that shows the error.
 */
suspend fun <T> dispatchResponse(request: suspend () -> ResponseInfo<T>): HttpResult<T> =
    parseMobileResponse { request() }

suspend fun <T> dispatchResult(request: suspend () -> ResponseInfo<T>): HttpResult<T> =
    parseMobileResponse { request() }

/**
 * As [dispatchResponse], with the result handed back on the main thread.
 */
suspend fun <T> dispatchResponseOnMain(request: suspend () -> ResponseInfo<T>): HttpResult<T> {
    // The request runs on the caller's dispatcher; only the last step enters Dispatchers.Main.
    val result = parseMobileResponse { request() }
    return withContext(Dispatchers.Main) { result }
}

/**
 * Keeps the whole envelope, whatever its code: the caller reads the code itself.
 */
suspend fun <T> dispatchResponseInfo(request: suspend () -> ResponseInfo<T>): HttpResult<ResponseInfo<T>> =
    parseModelMobileResponse { request() }

/**
 * The data of a code-200 answer as a JSONObject.
 */
suspend fun <T> dispatchJson(request: suspend () -> ResponseInfo<T>): HttpResult<JSONObject> =
    parseJsonObjectMobileResponse { request() }

/**
 * A thin entry to parseToEither; pair its result with consumeEither to show the Left's text.
 */
suspend fun <T> dispatchEither(request: suspend () -> ResponseInfo<T>): Either<ArrowError, T> =
    parseToEither { request() }

/**
 * For answers without the code envelope (the web service's plain JSON): the value as Success, a
 * thrown exception as Error. Nothing is shown here.
 */
suspend fun <T> withResponseDispatcher(request: suspend () -> T): HttpResult<T> =
    try {
        // The value is taken as is, so null from a nullable T is still a Success.
        HttpResult.Success(request())
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        HttpResult.Error(e)
    }

/**
 * For answers read field by field (the app config): the value, or null when the request throws.
 * Nothing is shown here.
 */
suspend fun <T> awaitValue(request: suspend () -> T): T? =
    try {
        request()
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        // Failures are dropped here with no toast or log, unlike parseRawMobileResponse, which
        // logs them.
        null
    }

/**
 * For answers without the code envelope whose value the caller reads directly: the value, or null
 * after a thrown exception, whose error is shown (see [dispatch]).
 */
suspend fun <T> dispatchData(request: suspend () -> T): T? =
    when (val result = withResponseDispatcher(request)) {
        is HttpResult.Success -> result.data
        else -> {
            // An Error from withResponseDispatcher reaches the Error branch of showResultError, so
            // the toast follows the innermost cause; for example, a timeout gives null and shows
            // no toast unless Log.isDebug() is true.
            dispatch(result)
            null
        }
    }
