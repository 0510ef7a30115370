package unnamed

import android.text.method.PasswordTransformationMethod
import com.google.android.material.textfield.c
import com.google.android.material.textfield.j_2
import com.google.android.material.textfield.t_2

/**
 * Decompiled copies of library internals that the shrinker had merged into ClickActionListener as its
 * actions 15, 16 and 17, moved out of it: Material's text-field end-icon clicks (clear the text, the
 * drop-down toggle, show or mask a password). The served Material holds its own, and nothing in the
 * app makes those actions.
 */
internal object ClickActionListenerLibraryCopies {
    fun action15(target: Any) {
        val delegate = target as c
        val editText = delegate.i
        if (editText != null) {
            editText.text?.clear()
            delegate.p()
        }
    }

    fun action16(target: Any) {
        (target as j_2).t()
    }

    fun action17(target: Any) {
        val delegate = target as t_2
        val editText = delegate.f
        if (editText != null) {
            // Changing the transformation method resets the cursor, so the selection end
            // is saved first and restored after. It is -1 when there is no selection,
            // hence the check before setSelection.
            val selectionEnd = editText.selectionEnd
            val current = delegate.f
            // Toggles between plain text (null method) and masked text.
            if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                delegate.f.transformationMethod = null
            } else {
                delegate.f.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            if (selectionEnd >= 0) {
                delegate.f.setSelection(selectionEnd)
            }
            delegate.p()
        }
    }
}
