/*
 * Shows short or long toasts from anywhere in the app through one shared slot: each new toast
 * cancels the one stored in toast before replacing it, so only the latest stays visible. Most
 * calls resolve their context through application, which must be assigned before the first toast.
 * Every display path checks the main thread before it touches the toast.
 */
package app.ui2

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvidor.ivp.core.UiText

object ToastUtils {

    /**
     * Left null until set; getApplication throws a NullPointerException while it is.
     */
    @JvmField
    var application: Application? = null

    /**
     * The last toast shown, kept so the next call can cancel it first.
     */
    @JvmField
    var toast: Toast? = null

    @JvmStatic
    fun getApplication(): Application {
        return application ?: throw NullPointerException("you should init Utils first")
    }

    /** Same as getApplication(), in the call form some callers use. */
    @JvmStatic
    fun application(): Application = getApplication()

    /**
     * Throws on any thread whose looper is not the main one, including threads with no looper.
     */
    fun checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw RuntimeException("You should toast on main thread")
        }
    }

    /**
     * Removes the view and re-adds it at index 1, just above the first child; index 1 must not
     * exceed the number of children left after removal.
     */
    @JvmStatic
    fun moveViewToFront(view: View?, parent: ConstraintLayout) {
        parent.removeView(view)
        parent.addView(view, 1)
    }

    @JvmStatic
    fun showToastResource(@StringRes msgRes: Int) {
        checkMainThread()
        val application = getApplication()
        toast?.cancel()
        toast = Toast.makeText(application, application.getString(msgRes), Toast.LENGTH_SHORT)
        toast!!.show()
    }

    /**
     * Uses the given context's application context, so it works even when application was never
     * set.
     */
    @JvmStatic
    fun showToastResourceIn(@StringRes msgRes: Int, context: Context) {
        checkMainThread()
        val application = context.applicationContext
        toast?.cancel()
        toast = Toast.makeText(application, application.getString(msgRes), Toast.LENGTH_SHORT)
        toast!!.show()
    }

    /**
     * Null or empty text returns before the thread check, so it never throws, even off the main
     * thread or before setup.
     */
    @JvmStatic
    fun showToastText(text: String?) {
        if (text?.isNotEmpty() == true) {
            checkMainThread()
            val application = getApplication()
            toast?.cancel()
            toast = Toast.makeText(application, text, Toast.LENGTH_SHORT)
            toast!!.show()
        }
    }

    /** The application context, for callers that only need a Context. */
    @JvmStatic
    fun getContext(): Context = getApplication()

    // The short forms the callers use: text goes through showToastText (nothing for empty text),
    // string resources through showToastResource.
    @JvmStatic fun showToast(text: String?) = showToastText(text)

    @JvmStatic fun showToast(@StringRes msgRes: Int) = showToastResource(msgRes)

    /** Resolves [text] against the application; null shows nothing. */
    @JvmStatic fun showToast(text: UiText?) = showToastText(text?.resolveString(getApplication()))

    @JvmStatic fun show(text: String?) = showToastText(text)

    @JvmStatic fun show(@StringRes msgRes: Int) = showToastResource(msgRes)

    @JvmStatic fun toast(text: String?) = showToastText(text)

    @JvmStatic fun toast(@StringRes msgRes: Int) = showToastResource(msgRes)

    @JvmStatic fun showText(text: String?) = showToastText(text)

    @JvmStatic fun showMessage(text: String?) = showToastText(text)

    @JvmStatic fun showToastRes(@StringRes msgRes: Int) = showToastResource(msgRes)

    @JvmStatic fun showRes(@StringRes msgRes: Int) = showToastResource(msgRes)

    @JvmStatic fun showResource(@StringRes msgRes: Int) = showToastResource(msgRes)

    /**
     * The context comes first here but second in showToastResourceIn.
     */
    @JvmStatic fun showShortToast(context: Context, @StringRes msgRes: Int) = showToastResourceIn(msgRes, context)

    /** Shows [text] for the long duration, replacing any toast on screen. */
    @JvmStatic
    fun showLong(text: String?) {
        if (text?.isNotEmpty() == true) {
            checkMainThread()
            toast?.cancel()
            toast = Toast.makeText(getApplication(), text, Toast.LENGTH_LONG)
            toast!!.show()
        }
    }
}
