package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Keeps [view] clear of what covers the window's bottom by giving it that much bottom padding:
 * kind 1 the keyboard (IME), any other kind the navigation bar. The insets pass on unchanged.
 */
class InsetsPaddingListener(private val kind: Int, private val view: View) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val type = if (kind == 1) WindowInsetsCompat.Type.ime() else WindowInsetsCompat.Type.navigationBars()
        val bottom = insets.getInsets(type).bottom
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
        return insets
    }
}
