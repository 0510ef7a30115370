package compat

import android.view.Window
import androidx.core.view.WindowCompat

object DialogWindowCompat {
    /**
     * Lets the dialog window draw behind the system bars, so the content view receives the bar
     * insets and pads itself (see BaseBottomDialogFragment.applyBottomInsets).
     */
    @JvmStatic
    fun prepare(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
