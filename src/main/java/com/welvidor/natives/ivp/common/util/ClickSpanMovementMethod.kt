/*
 * A LinkMovementMethod that acts on clickable spans only for touch-down and touch-up. Down selects
 * the span under the finger and records the time. Up fires that span's onClick only if it comes
 * within 500 ms. Other actions go to the base class. Views that use sharedInstance share one
 * lastClickTime.
 */
package com.welvidor.natives.ivp.common.util

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class ClickSpanMovementMethod : LinkMovementMethod() {
    /**
     * Time of the last ACTION_DOWN that landed on a span; an UP is compared against it.
     */
    private var lastClickTime: Long = 0

    companion object {
        /**
         * Created on the first read and reused after that; it cannot be set from outside.
         */
        var sharedInstance: ClickSpanMovementMethod? = null
            get() {
                if (field == null) {
                    field = ClickSpanMovementMethod()
                }
                return field
            }
            private set
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts view coordinates to layout coordinates by subtracting padding and adding
            // scroll, e.g. x 50 with left padding 10 and scrollX 0 gives 40.
            var x = event.x.toInt()
            var y = event.y.toInt()
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout: Layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            // Start and end are both off, so these are the spans covering the touched character.
            val links = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (links.isNotEmpty()) {
                // A click only counts when the finger is lifted within 500 ms of touching the span
                if (action == MotionEvent.ACTION_UP) {
                    if (System.currentTimeMillis() - lastClickTime < 500) {
                        links[0].onClick(widget)
                    }
                } else {
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(links[0]),
                        buffer.getSpanEnd(links[0])
                    )
                    lastClickTime = System.currentTimeMillis()
                }
                return true
            } else {
                // Touching outside any span clears the selection and returns false, so the event
                // is not consumed.
                Selection.removeSelection(buffer)
                return false
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
