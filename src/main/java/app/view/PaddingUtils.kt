package app.view

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat

/** Window-insets animation calls on a view, through AndroidX ViewCompat. */
object PaddingUtils {
    /** Sets (or with null, clears) the callback that follows [view]'s insets animations. */
    @JvmStatic
    fun setInsetsAnimationCallback(view: View, callback: WindowInsetsAnimationCompat.Callback?) =
        ViewCompat.setWindowInsetsAnimationCallback(view, callback)
}
