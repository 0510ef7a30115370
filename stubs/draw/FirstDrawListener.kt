// Stand-in for the first-frame draw listener whose completion step was merged into task.DispatchTask (kind 9).
package draw

import android.view.View
import android.view.ViewTreeObserver

/** Whether the first frame was drawn, and the callbacks waiting for it. */
class FirstDrawState {
    @JvmField var drawn: Boolean = false
    @JvmField val listeners: MutableList<Runnable> = ArrayList()
}

/** Listens on view for its first draw; state is shared with the task that completes it. */
class FirstDrawListener(@JvmField val view: View, @JvmField val state: FirstDrawState) : ViewTreeObserver.OnDrawListener {
    override fun onDraw() {
        if (!state.drawn) {
            state.listeners.forEach { view.post(it) }
        }
    }
}
