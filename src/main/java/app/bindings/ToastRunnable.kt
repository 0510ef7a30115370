package app.bindings

import android.content.Context
import android.widget.Toast

/**
 * Shows [message] as a short toast when run; callers off the main thread post it there. [kind]
 * names the caller: 1 RoomUtils.showToast, 2 the one-key login's ShanYanUtil.showMessage.
 */
class ToastRunnable(
    private val context: Context,
    private val message: String?,
    private val kind: Int,
) : Runnable {

    override fun run() {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
