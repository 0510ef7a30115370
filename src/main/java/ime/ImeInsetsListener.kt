package ime

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Lets [editor] give up its focus once the soft keyboard has gone down, so a typed-in editor does
 * not stay active with no keyboard to type on.
 */
class ImeInsetsListener(private val editor: View) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (!insets.isVisible(WindowInsetsCompat.Type.ime()) && editor.hasFocus()) {
            editor.clearFocus()
        }
        return insets
    }
}
