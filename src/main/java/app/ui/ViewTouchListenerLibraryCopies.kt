package app.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/**
 * A decompiled copy of a library internal that the shrinker had merged into ViewTouchListener as
 * its kind 3 (Material's dropdown end-icon touch handling), moved out of it: Material holds its
 * own, and nothing in the app constructs that kind.
 */
internal class ViewTouchListenerLibraryCopies(val kind: Int, val target: Any) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        return when (this.kind) {
            3 -> {
                val root = target as com.google.android.material.textfield.j_2
                if (event!!.action == 1) {
                    // Example: if o was set 200 ms ago, m keeps its value; at 400 ms, or a
                    // negative span, m is cleared before t() runs.
                    val duration: Long = SystemClock.uptimeMillis() - root.o
                    if (duration < 0L || duration > 300L) {
                        root.m = false
                    }
                    root.t()
                    root.m = true
                    root.o = SystemClock.uptimeMillis()
                }
                false
            }
            else -> false
        }
    }
}
