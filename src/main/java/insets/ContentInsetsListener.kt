package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps [contentView] above the soft keyboard: its bottom padding is the keyboard's height over
 * the navigation bar, or 0 while a panel in [panelContainer] stands in the keyboard's place. While
 * [panelSwitching] is set (a switch between panel and keyboard, which share one height) the
 * padding is left as it is, so the content does not jump; the next insets clear the flag. While
 * [resizeEnabled] is false the padding is left as it is too.
 */
class ContentInsetsListener(
    private val contentView: View,
    private val panelContainer: View,
) : OnApplyWindowInsetsListener {
    var panelSwitching = false
    var resizeEnabled = true

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (!resizeEnabled) return insets
        if (panelSwitching) {
            panelSwitching = false
            return insets
        }
        val keyboard = (insets.getInsets(WindowInsetsCompat.Type.ime()).bottom -
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom).coerceAtLeast(0)
        val bottom = if (panelContainer.visibility == View.VISIBLE) 0 else keyboard
        contentView.setPadding(contentView.paddingLeft, contentView.paddingTop, contentView.paddingRight, bottom)
        return insets
    }
}
