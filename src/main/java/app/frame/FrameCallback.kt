package app.frame

import android.graphics.drawable.Drawable
import android.os.SystemClock
import app.image.GifTextDrawable

/**
 * Hands a GIF's frame callbacks on to the text view that shows its [GifTextDrawable]: each new
 * frame redraws the view, and frame scheduling runs on the view's message queue.
 */
class FrameCallback(private val kind: Int, private val target: GifTextDrawable) : Drawable.Callback {

    override fun invalidateDrawable(who: Drawable) {
        target.textView.invalidate()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        target.textView.postDelayed(what, `when` - SystemClock.uptimeMillis())
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        target.textView.removeCallbacks(what)
    }
}
