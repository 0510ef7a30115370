/*
 * Clickable text span that opens the impression screen with its text, mode and showFlag. Because
 * updateDrawState skips the super call, no link color is applied and the text is not underlined.
 */
package profile

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ImpressionLinkSpan(
    private val mode: Int,
    private val text: String,
    private val showFlag: Boolean
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val context = widget.context
        android.support.v4.media.LiveRoomUtils.startImpressionActivity(context, text, mode, showFlag)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
