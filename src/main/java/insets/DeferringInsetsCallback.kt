package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Serves a view both as its insets listener and as its keyboard-animation callback. While the
 * keyboard slides, the final insets are held back (the animation moves the views); once it ends
 * they are applied: [view] gets the navigation bar as bottom padding, and [onImeVisible] learns
 * whether the keyboard is shown.
 */
class DeferringInsetsCallback(
    private val view: View,
    private val onImeVisible: (Boolean) -> Unit,
) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE), OnApplyWindowInsetsListener {
    private var deferred = false
    private var lastInsets: WindowInsetsCompat? = null

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        lastInsets = insets
        if (!deferred) apply(insets)
        return insets
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) deferred = true
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>,
    ): WindowInsetsCompat = insets

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (deferred && animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
            deferred = false
            lastInsets?.let { apply(it) }
        }
    }

    private fun apply(insets: WindowInsetsCompat) {
        val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
        onImeVisible(insets.isVisible(WindowInsetsCompat.Type.ime()))
    }
}
