// Stand-in for the QQ open SDK's auth dialog (com.tencent.connect.auth.AuthDialog): the login page dialog and its state.
package auth

import android.app.Activity
import android.app.Dialog
import tracking.StepCounter

/** The dialog that shows the QQ login page for url, with the state its listener and handler read. */
class AuthDialog(activity: Activity, theme: Int) : Dialog(activity, theme) {
    @JvmField var loaded: Boolean = false
    @JvmField var startTime: Long = 0L
    @JvmField var timeoutMillis: Long = 0L
    @JvmField var activity: Activity? = activity
    @JvmField var url: String? = null
    @JvmField var retryUrl: String? = null
    lateinit var listener: AuthDialogListener
    @JvmField var handler: AuthDialogHandler? = null
    @JvmField var action: String? = null
    @JvmField var stepCounter: StepCounter? = null
}
