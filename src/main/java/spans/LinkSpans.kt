package spans

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Appends [text] to [builder] as a link in [color], underlined when [underline]; a tap on it calls
 * [onClick] with the tapped view (the text view needs a LinkMovementMethod for taps to arrive).
 */
fun appendLink(
    builder: SpannableStringBuilder,
    text: CharSequence,
    color: Int,
    underline: Boolean,
    onClick: (View) -> Unit,
): SpannableStringBuilder {
    val action = onClick
    val start = builder.length
    builder.append(text)
    builder.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) = action(widget)

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        },
        start,
        builder.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    return builder
}
