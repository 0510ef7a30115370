/*
 * Replaces a typed newline with newlineReplacement, which is empty by default and so drops it.
 */
package com.welvidor.natives.ivp.post.publish

import android.text.InputFilter
import android.text.Spanned

class PostInputFilter : InputFilter {
    var newlineReplacement: String = ""

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // Only a source equal to a single newline matches; a null source becomes empty text.
        return when (source) {
            // 换行 替换为 newlineReplacement
            "\n" -> newlineReplacement
            else -> source ?: ""
        }
    }
}
