/*
 * Draws its bitmap scaled by one factor so it fully covers the bounds, centred, with the overflow
 * clipped off. The bitmap and paint are public fields, so other code can read them.
 */
package app.image2

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import kotlin.math.max

class CenterCropDrawable(resources: Resources?, source: Bitmap) : BitmapDrawable(resources, source) {

    @JvmField
    val bitmap: Bitmap = source

    @JvmField
    val paint = Paint(Paint.FILTER_BITMAP_FLAG)

    override fun draw(canvas: Canvas) {
        val bounds: Rect = getBounds()
        if (bounds.isEmpty) return

        // The larger ratio makes both sides reach the bounds. For example, a 100x50 bitmap in
        // 200x200 bounds scales by 4 to 400x200, so left becomes -100 and top becomes 0.
        val scale = max(
            bounds.width().toFloat() / bitmap.width.toFloat(),
            bounds.height().toFloat() / bitmap.height.toFloat(),
        )

        val scaledWidth = bitmap.width * scale
        val scaledHeight = bitmap.height * scale
        val left = bounds.exactCenterX() - scaledWidth / 2f
        val top = bounds.exactCenterY() - scaledHeight / 2f

        val saveCount = canvas.save()
        // The clip keeps the overflowing edges from drawing outside the bounds, and the restore in
        // finally undoes it even if drawing throws.
        canvas.clipRect(bounds)
        try {
            canvas.drawBitmap(
                bitmap,
                null,
                RectF(left, top, left + scaledWidth, top + scaledHeight),
                paint,
            )
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }
}
