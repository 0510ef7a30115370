// Stand-in for the QQ open SDK's auth dialog listener: hands the dialog's outcome to the caller's callback.
package auth

import app.auth2.ResultCallback
import com.tencent.tauth.UiError

/** Reports the outcome of dialog's login page (opened at url) to callback, once. */
class AuthDialogListener(
    @JvmField val dialog: AuthDialog,
    @JvmField val url: String?,
    @JvmField val callback: ResultCallback?,
) {
    private var done = false

    fun onError(error: UiError) {
        if (done) return
        done = true
        callback?.onResult(error)
    }
}
