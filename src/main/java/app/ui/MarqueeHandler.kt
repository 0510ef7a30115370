package app.ui

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * Scrolls a marquee text view's line from right to left, one text of [queue] at a time.
 * state: 0 idle, 1 asked to start (the view's draw sends what 1), 2 scrolling (what 2 steps).
 * The view draws its line at -[currentOffset]; a text is done once the offset passes [maxOffset].
 */
class MarqueeHandler(
    looper: Looper,
    view: View,
    private val queue: LinkedList<CharSequence>,
) : Handler(looper) {
    @JvmField
    val viewRef = WeakReference(view)

    @JvmField
    var state = 0

    @JvmField
    var currentOffset = 0f

    @JvmField
    var maxOffset = 0f

    // The text now on the view that is being scrolled; null between texts.
    private var current: CharSequence? = null

    override fun handleMessage(msg: Message) {
        val view = viewRef.get() ?: return
        when (msg.what) {
            1 -> {
                if (current == null) {
                    // Nothing is scrolling: the next queued text goes onto the view, and the
                    // redraw that follows starts it with that text's width.
                    val next = queue.poll()
                    if (next == null) {
                        state = 0
                        view.visibility = View.INVISIBLE
                        return
                    }
                    current = next
                    (view as TextView).text = next
                    view.invalidate()
                    return
                }
                state = 2
                removeMessages(2)
                sendEmptyMessage(2)
            }
            2 -> {
                if (state != 2) return
                currentOffset += STEP_PX
                view.invalidate()
                if (currentOffset > maxOffset) {
                    // This text has left the view on the left; the next one (if any) starts.
                    current = null
                    state = 1
                    sendEmptyMessage(1)
                } else {
                    sendEmptyMessageDelayed(2, FRAME_MS)
                }
            }
        }
    }

    private companion object {
        const val STEP_PX = 3f
        const val FRAME_MS = 16L
    }
}
