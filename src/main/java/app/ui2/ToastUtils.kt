package app.ui2

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

object ToastUtils {

    @JvmField
    var application: Application? = null

    @JvmField
    var toast: Toast? = null

    fun getApplication(): Application {
        // application must be assigned before showToastResource or showToastText, or this throws.
        return application ?: throw NullPointerException("you should init Utils first")
    }

    /** Same as getApplication(), in the call form some callers use. */
    fun application(): Application = getApplication()

    fun checkMainThread() {
        // All show methods call this first; toasts are only created from the main looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw RuntimeException("You should toast on main thread")
        }
    }

    @JvmStatic
    fun moveViewToFront(view: View?, parent: ConstraintLayout) {
        // Re-adding at index 1 places the view second in drawing order; addView throws if the
        // parent has no other child left after removal.
        parent.removeView(view)
        parent.addView(view, 1)
    }

    fun showToastResource(@StringRes msgRes: Int) {
        checkMainThread()
        val application = getApplication()
        // Cancelling the previous toast makes the new message replace it instead of queueing
        // behind it.
        toast?.cancel()
        toast = Toast.makeText(application, application.getString(msgRes), Toast.LENGTH_SHORT)
        toast!!.show()
    }

    fun showToastResourceIn(@StringRes msgRes: Int, context: Context) {
        checkMainThread()
        // Takes the application context from the caller, so this path does not need application to
        // be set.
        val application = context.applicationContext
        toast?.cancel()
        toast = Toast.makeText(application, application.getString(msgRes), Toast.LENGTH_SHORT)
        toast!!.show()
    }

    fun showToastText(text: String?) {
        // Null or empty text shows nothing and skips the main-thread check.
        if (text?.isNotEmpty() == true) {
            checkMainThread()
            val application = getApplication()
            toast?.cancel()
            toast = Toast.makeText(application, text, Toast.LENGTH_SHORT)
            toast!!.show()
        }
    }
}
