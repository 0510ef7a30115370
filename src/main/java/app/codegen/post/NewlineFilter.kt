/*
 * Input filter that replaces an insertion equal to a lone newline, or a null source, with an empty
 * string, and keeps every other insertion unchanged.
 */
package app.codegen.post

import android.text.InputFilter
import android.text.Spanned

class NewlineFilter : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence {
        return when (source) {
            "\n" -> ""
            null -> ""
            else -> source
        }
    }
}
