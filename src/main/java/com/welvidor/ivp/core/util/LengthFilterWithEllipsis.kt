package com.welvidor.ivp.core.util

import android.text.InputFilter
import android.text.Spanned

class LengthFilterWithEllipsis(val maxLength: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? {
        // Room left after the replaced range. With maxLength 10, an 8-char dest and 2 chars
        // replaced, keep is 10 - 6 = 4.
        val keep = maxLength - (dest!!.length - (dend - dstart))
        return when {
            // Empty rejects the input, while null accepts it unchanged.
            keep <= 0 -> ""
            keep >= end - start -> null // keep original
            else -> ellipsisAtEnd(keep, start, source)
        }
    }

    private fun ellipsisAtEnd(
        keep: Int,
        start: Int,
        source: CharSequence,
    ): CharSequence {
        // The one-char ellipsis is appended to keep - 1 source chars, so keep 4 gives 3 chars plus "…".
        val ellipsizedEnd = start + keep
        // if the char before the next high surrogate then this is a surrogate pair
        if (ellipsizedEnd - 2 >= start && source[ellipsizedEnd - 2].isHighSurrogate()) {
            // if there is no character previous to the high surrogate
            if (ellipsizedEnd - start - 2 == 0) {
                return "" // delete the surrogate pair
            }
            // The whole pair is dropped so a lone high surrogate never sits before the ellipsis.
            return source.subSequence(start, ellipsizedEnd - 2).toString() + "…"
        }
        return source.subSequence(start, ellipsizedEnd - 1).toString() + "…"
    }
}
