/*
 * Wraps a GifDrawable that Glide fetches asynchronously as a file, and forwards drawing, bounds,
 * visibility, alpha and color filter to it. While gifDrawable is null, those calls do nothing and
 * draw paints nothing. A restart takes two steps: stopForRestart stops a running animated gif and
 * sets pendingRestart, and the next draw clears the flag and starts the animation again.
 */
package app.image

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.widget.TextView
import app.frame.FrameCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import pl.droidsonroids.gif.GifDrawable
import java.io.File

class GifTextDrawable(
    val textView: TextView,
    url: String?
) : Drawable() {
    var frameCount: Int = 0
    val frameListener = FrameCallback(1, this)
    var gifDrawable: GifDrawable? = null
    var hasDrawn: Boolean = false
    var pendingRestart: Boolean = false

    init {
        // AUTOMATIC lets Glide choose what to keep in its disk cache, and asFile makes the target
        // receive the downloaded file rather than a decoded image.
        val requestBuilder = Glide.with(textView.context).asFile().load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        @Suppress("UNCHECKED_CAST")
        requestBuilder.into(ImageTarget(0, this) as Target<File>)
    }

    override fun setColorFilter(filter: ColorFilter?) {
        gifDrawable?.colorFilter = filter
    }

    override fun setAlpha(alpha: Int) {
        gifDrawable?.alpha = alpha
    }

    /**
     * Reported the same way whatever the loaded gif contains.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun draw(canvas: Canvas) {
        hasDrawn = true
        gifDrawable?.let { drawable ->
            drawable.draw(canvas)
            // The restart runs on the first draw after stopForRestart, and only while the frame count is
            // greater than 1.
            if (pendingRestart && drawable.numberOfFrames > 1) {
                // The flag is cleared before stop and start, so each stopForRestart call leads to
                // at most one restart; the frame is drawn before the restart.
                pendingRestart = false
                drawable.stop()
                drawable.start()
            }
        }
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // Keeps the inner gif's bounds in step with this wrapper; bounds set before the gif
        // arrives are not passed on here.
        gifDrawable?.setBounds(left, top, right, bottom)
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        val result = super.setVisible(visible, restart)
        gifDrawable?.setVisible(visible, restart)
        return result
    }

    companion object {
        // Stops a running multi-frame gif and marks it to be restarted on the next draw.
        @JvmStatic
        fun stopForRestart(target: GifTextDrawable) {
            val drawable = target.gifDrawable
            // Single-frame gifs and gifs that are not running leave pendingRestart untouched, so
            // draw does not restart them because of this call.
            if (drawable != null && drawable.numberOfFrames > 1 && drawable.isRunning) {
                target.pendingRestart = true
                drawable.stop()
            }
        }
    }
}
