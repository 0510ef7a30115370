/*
 * A ClickableSpan that runs the given action on click. It draws its text in linkColor, or in the
 * paint's own link color when linkColor is null, and underlines only if underline is true.
 */
package richtext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class LinkSpan(
    private val clickAction: (View) -> Unit,
    private val linkColor: Int?,
    private val underline: Boolean
) : ClickableSpan() {
    override fun onClick(widget: View) {
        clickAction.invoke(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor ?: ds.linkColor
        ds.isUnderlineText = underline
    }
}
