/*
 * Caps an edit field at 7 characters. Text that would overflow is cut and ends with an ellipsis,
 * and the ellipsis counts toward the 7.
 */
package app.ui2

import android.text.InputFilter
import android.text.Spanned

class MaxLengthFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        val origLen = dest!!.length - (dend - dstart)
        val keep = 7 - origLen

        return when {
            keep <= 0 -> ""
            keep >= end - start -> null
            else -> {
                // Keeps keep - 1 typed characters so the added ellipsis fills the last slot; if
                // that cut would split a surrogate pair, it steps back one more.
                var keepEnd = start + keep - 1

                if (keepEnd > start && Character.isHighSurrogate(source[keepEnd - 1])) {
                    keepEnd -= 1
                    if (keepEnd == start) {
                        return ""
                    }
                }
                // In the 5+4 example only the first typed character is kept, followed by "…".
                return source.subSequence(start, keepEnd).toString() + "…"
            }
        }
    }
}
