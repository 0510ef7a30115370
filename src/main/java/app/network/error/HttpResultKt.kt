/*
 * Inline helpers that run a caller's action only when an HttpResult is a Success, in both receiver
 * and argument forms. The ElseHandle and ElseReport variants pass every non-Success result to
 * handleResponse, which shows the toasts. Because they are inline, a bare return inside the action
 * returns from the calling function.
 */
package app.network.error

import com.welvidor.natives.ivp.common.bean.HttpResult

/**
 * 请求成功时执行指定动作
 *
 * 使用方式：
 * httpResult.ifSuccess { result ->
 *    // 使用 result.data
 * }
 */
inline fun <T> HttpResult<T>.ifSuccess(action: (HttpResult.Success<T>) -> Unit) {
    // Non-success results are dropped silently, with no toast.
    if (this is HttpResult.Success) {
        action(this)
    }
}

/**
 * 请求成功时执行指定动作，请求失败时显示错误 Toast
 *
 * 使用方式：
 * httpResult.ifSuccessElseHandle { result ->
 *    // 使用 result.data
 * }
 */
inline fun <T> HttpResult<T>.ifSuccessElseHandle(action: (HttpResult.Success<T>) -> Unit) {
    if (this is HttpResult.Success) {
        action(this)
    } else {
        // handleResponse only acts on Failure and Error, so any other non-Success subtype passes
        // through with no effect.
        handleResponse(this)
    }
}

/** [ifSuccessElseHandle] taking the result as an argument. */
@JvmName("ifSuccessElseHandleOf")
inline fun <T> ifSuccessElseHandle(result: HttpResult<T>, action: (HttpResult.Success<T>) -> Unit) =
    result.ifSuccessElseHandle(action)

/**
 * Behaves like ifSuccess but takes the result as an argument, and failures stay silent.
 */
inline fun <T> ifSuccessCheck(result: HttpResult<T>, action: (HttpResult.Success<T>) -> Unit) {
    if (result is HttpResult.Success) {
        action(result)
    }
}

/** The receiver form of [ifSuccessCheck]. */
@JvmName("ifSuccessCheckOn")
inline fun <T> HttpResult<T>.ifSuccessCheck(action: (HttpResult.Success<T>) -> Unit) =
    ifSuccessCheck(this, action)

/**
 * Behaves the same as ifSuccessElseHandle, with the result passed as the first argument.
 */
inline fun <T> ifSuccessElseReport(result: HttpResult<T>, action: (HttpResult.Success<T>) -> Unit) {
    if (result is HttpResult.Success) {
        action(result)
    } else {
        handleResponse(result)
    }
}

/** The receiver form of [ifSuccessElseReport]. */
@JvmName("ifSuccessElseReportOn")
inline fun <T> HttpResult<T>.ifSuccessElseReport(action: (HttpResult.Success<T>) -> Unit) =
    ifSuccessElseReport(this, action)
