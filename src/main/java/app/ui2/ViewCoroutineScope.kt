package app.ui2

import android.view.View
import com.welvidor.ivp.core.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Binds a coroutine scope to a view; the scope is cancelled and its tag cleared
 * when the view is detached.
 */
class ViewCoroutineScope : CoroutineScope, View.OnAttachStateChangeListener {
    /**
     * SupervisorJob keeps one failing child from cancelling the others; all work runs on the main
     * thread.
     */
    override val coroutineContext =
        SupervisorJob() + Dispatchers.Main

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        // A cancelled scope cannot start new work; clearing the tag drops the view's reference to
        // it.
        coroutineContext.cancel()
        v.removeOnAttachStateChangeListener(this)
        v.setTag(R.string.view_coroutine_scope, null)
    }
}
