package androidx.compose.runtime

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper
import com.welvidor.natives.ivp.common.util.IvpCommonUtils

/**
 * Callback with three captures whose body is picked by [caseIndex]: 4 is the report confirm
 * dialog's copy button (context, onDismiss, the report text).
 */
class ReportCopyAction(val capture1: Any?, val capture2: Any?, val capture3: Any?, val caseIndex: Int) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            4 -> {
                val context = capture1 as Context
                // The report text goes to the clipboard, the dialog closes and the customer
                // service page opens, where the user pastes it.
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(null, capture3 as String))
                @Suppress("UNCHECKED_CAST")
                (capture2 as () -> Unit)()
                IvpCommonUtils.openWebView(context, UrlHelper.QQ_SERVICE_URL)
            }
        }
    }
}
