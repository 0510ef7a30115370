package app.view

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Window-insets calls on a view, on every API level (through AndroidX ViewCompat). */
object InsetsCompat {
    /** Sets (or with null, clears) the listener that receives [view]'s window insets. */
    @JvmStatic
    fun setOnApplyWindowInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) =
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)

    /** Same as [setOnApplyWindowInsetsListener]. */
    @JvmStatic
    fun setInsetsListener(view: View, listener: OnApplyWindowInsetsListener?) =
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)

    /** The insets of [view]'s window, or null while the view is not attached. */
    @JvmStatic
    fun getRootWindowInsets(view: View): WindowInsetsCompat? = ViewCompat.getRootWindowInsets(view)

    /** Same as [getRootWindowInsets]. */
    @JvmStatic
    fun getRootInsets(view: View): WindowInsetsCompat? = ViewCompat.getRootWindowInsets(view)

    /** Lets [view] itself apply [insets] and returns what it leaves. */
    @JvmStatic
    fun applyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        ViewCompat.onApplyWindowInsets(view, insets)
}
