package app.ui2

import android.view.View

object ViewUtils {
    /** Shows the view, or removes it from the layout (GONE) when [visible] is false. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/** Flips the view's selected state (a toggle button's look follows it). */
fun View.toggleSelected() {
    isSelected = !isSelected
}
