package app.ui

import com.welvidor.ivp.core.util.ToastUtil

/**
 * Outcome of a room/user request made from the user card. A request with a payload succeeds as
 * [Success] with its data; one without a payload succeeds as the plain value
 * `AppCallResult.Success` (the companion). A failure carries the text to show the user.
 */
sealed class AppCallResult<out T> {

    data class Success<out T>(val data: T) : AppCallResult<T>() {
        /** Success of a request that returns no data. */
        companion object : AppCallResult<Nothing>()
    }

    data class Error(val message: String) : AppCallResult<Nothing>() {
        /** Shows the failure text as a short toast. */
        fun showMessage() {
            ToastUtil.showShort(message)
        }
    }
}
