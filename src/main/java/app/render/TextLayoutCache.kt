/*
 * Keyed maps of bitmaps, layouts and other render state. renderText builds a one-line text layout
 * from a text entity and stores it under the "text" key. Jobs such as LoadBitmapJob write to the
 * maps directly and call onChanged afterwards.
 */
package app.render

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import svga.entity.ResultCallback
import app.chatroom.util2.ChatUtils

class TextLayoutCache {
    val ready = true
    /** Set once a text layout has been built. */
    var dirty = false
    /**
     * No-op until a listener is assigned, and LoadBitmapJob invokes it after storing each bitmap.
     */
    var onChanged: () -> Unit = {}
    /**
     * If a key is present here, LoadBitmapJob throws for that key and does not write to bitmaps.
     */
    val images = hashMapOf<String, Bitmap>()
    val bitmaps = hashMapOf<String, Bitmap>()
    val keys = hashMapOf<String, Int>()
    val loadingKeys = hashMapOf<String, Boolean>()
    val loading = hashMapOf<String, Boolean>()
    val tags = hashMapOf<String, String>()
    val scales = hashMapOf<String, Float>()
    val offsets = hashMapOf<String, Int>()
    val layouts = hashMapOf<String, StaticLayout>()
    val counters = hashMapOf<String, Int>()
    val paints = hashMapOf<String, TextPaint>()
    val flags = hashMapOf<String, Int>()
    val ids = hashMapOf<String, Int>()
    val rects = hashMapOf<String, Rect>()

    fun renderText(textEntity: ResultCallback) {
        val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)
        textPaint.color = textEntity.textColor
        textPaint.textSize = textEntity.textSize
        textPaint.typeface = null
        // Each render resets the text scale to 1, whatever value was there before.
        scales["text"] = 1f
        val text = textEntity.text
        val truncateAt = TextUtils.TruncateAt.MARQUEE
        // The layout width is the text's own measured width converted to Int, so the layout is
        // exactly as wide as its single line.
        val line = ChatUtils.roundToIntOrZero(textPaint.measureText(text))
        // StaticLayout.Builder exists only from API 23 (M). Older devices use the constructor with
        // the same alignment and ellipsize mode, and its last argument limits the ellipsized width
        // to the line width.
        val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(text, 0, text.length, textPaint, line)
                .setAlignment(textEntity.alignment)
                .setMaxLines(1)
                .setEllipsize(truncateAt)
                .build()
        } else {
            StaticLayout(text, 0, text.length, textPaint, line, textEntity.alignment, 1.0f, 0.0f, false, truncateAt, line)
        }
        dirty = true
        layouts["text"] = staticLayout
    }
}
