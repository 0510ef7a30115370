/*
 * Makes links in a TextView clickable only for a quick tap. A touch down on a ClickableSpan
 * selects it and records the time, and the matching touch up fires onClick only if it comes within
 * CLICK_INTERVAL_MS. Other touch actions go to LinkMovementMethod, and the companion holds one
 * lazily created shared instance.
 */
package com.welvidor.natives.ivp.common.util

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

class LinkMovementClickMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action

        if (action == MotionEvent.ACTION_UP ||
            action == MotionEvent.ACTION_DOWN
        ) {
            // Touch coordinates are moved into layout space by removing the padding and adding the
            // scroll offset, so the right character offset is found.
            var x = event.x.toInt()
            var y = event.y.toInt()

            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            val links = buffer.getSpans(off, off, ClickableSpan::class.java)

            if (links.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) {
                        // A touch up 500 ms or more after the down counts as a long press and does
                        // not fire the link, though the event is still consumed.
                        links[0].onClick(widget)
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(links[0]),
                        buffer.getSpanEnd(links[0]),
                    )
                    lastClickTime = System.currentTimeMillis()
                }
                return true
            } else {
                // A touch on plain text clears any selection and returns false, so the TextView's
                // own handling goes on.
                Selection.removeSelection(buffer)
                return false
            }
        } else {
            return super.onTouchEvent(widget, buffer, event)
        }
    }

    /**
     * This is the time of the last touch down on a link. It is kept per instance, so views that
     * share the singleton also share this value.
     */
    private var lastClickTime = 0L

    companion object {
        const val CLICK_INTERVAL_MS = 500L
        var sharedInstance: LinkMovementClickMethod? = null

        /**
         * The shared instance is created on first access and reused afterwards.
         */
        val instance: LinkMovementClickMethod
            get() {
                if (sharedInstance == null) {
                    sharedInstance = LinkMovementClickMethod()
                }

                return sharedInstance!!
            }
    }
}
