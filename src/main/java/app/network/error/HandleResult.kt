package app.network.error

import com.welvidor.natives.ivp.common.bean.HttpResult

/**
 * Hands a successful result's data to [success]; a Failure or Error is shown to the user through
 * handleResponse (its toast, or the login screen for an expired session).
 */
fun <T> handleResult(result: HttpResult<T>, success: (T) -> Unit = {}) {
    if (result is HttpResult.Success) {
        success(result.data)
    } else {
        handleResponse(result)
    }
}

/** Same as handleResult(result, success), called on the result. */
@JvmName("handleResultOf")
fun <T> HttpResult<T>.handleResult(success: (T) -> Unit = {}) = handleResult(this, success)
