package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Watches the soft keyboard for a panel switcher: when the keyboard comes up, [panelContainer]
 * takes its height (so a panel later fills the same space) and an open panel is closed through
 * [hidePanel]; then [onKeyboardShow] gets the height. When it goes down, [onKeyboardHide] runs.
 * While the keyboard slides, the change is reported once the animation ends (with true).
 * [panelSwitching] marks a switch between a panel and the keyboard that the switcher started; it
 * is cleared once the keyboard has changed. While [resizeEnabled] is false (a dialog's keyboard over
 * the room) keyboard changes are ignored.
 */
class KeyboardInsetsCallback(
    private val panelContainer: View,
    private val hidePanel: () -> Unit,
    private val onKeyboardShow: (Int, Boolean) -> Unit,
    private val onKeyboardHide: (Boolean) -> Unit,
) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE), OnApplyWindowInsetsListener {
    var panelSwitching = false
    var resizeEnabled = true
    var animating = false
        private set
    private var keyboardVisible = false

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (!animating) update(insets, false)
        return insets
    }

    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) animating = true
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>,
    ): WindowInsetsCompat = insets

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (animating && animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
            animating = false
            ViewCompat.getRootWindowInsets(panelContainer)?.let { update(it, true) }
        }
    }

    private fun update(insets: WindowInsetsCompat, animated: Boolean) {
        if (!resizeEnabled) return
        val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (visible == keyboardVisible) return
        keyboardVisible = visible
        panelSwitching = false
        if (visible) {
            val height = (insets.getInsets(WindowInsetsCompat.Type.ime()).bottom -
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom).coerceAtLeast(0)
            val params = panelContainer.layoutParams
            if (height > 0 && params != null && params.height != height) {
                params.height = height
                panelContainer.layoutParams = params
            }
            if (panelContainer.visibility == View.VISIBLE) hidePanel()
            onKeyboardShow(height, animated)
        } else {
            onKeyboardHide(animated)
        }
    }
}
