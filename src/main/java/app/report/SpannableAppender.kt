/*
 * Accumulates spannable text in the given builder, in append order, and sets it as a TextView's
 * text.
 */
package app.report

import android.text.SpannableStringBuilder
import android.widget.TextView

class SpannableAppender(
    private val resolvedSpannable: SpannableStringBuilder
) {

    fun append(value: SpannableStringBuilder) {
        resolvedSpannable.append(value)
    }

    fun applyTo(view: TextView) {
        view.text = resolvedSpannable
    }
}
