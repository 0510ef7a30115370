// Stand-in for the QQ open SDK's prompt to install QQ, shown when login cannot start.
package prompt

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import app.auth2.ResultCallback
import com.tencent.connect.auth.QQToken

/** A dialog that shows message; closing it cancels the login request. */
class InstallPromptDialog(
    activity: Activity,
    private val message: String,
    private val listener: ResultCallback?,
    @JvmField val token: QQToken?,
) : AlertDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        setMessage(message)
        setOnDismissListener { listener?.onCancel() }
        super.onCreate(savedInstanceState)
    }

    companion object {
        @JvmField
        var marker: Any? = null
    }
}
