/*
 * Crops a bitmap to the circle inscribed in its centered square and returns the result as a new
 * ARGB_8888 bitmap. A circle is painted first; the source is then drawn through a SRC_IN paint, so
 * only its pixels inside the circle remain.
 */
package com.opensource.svgaplayer.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

class CircleCropTransFormation : BitmapTransformation {

    companion object {
        const val PAINT_FLAGS = Paint.DITHER_FLAG or
                Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG

        val circlePaint = Paint(PAINT_FLAGS)
        val maskPaint = Paint(PAINT_FLAGS)

        init {
            // Makes the source bitmap show only where the circle was already painted.
            maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }
    }

    override fun transform(resource: Bitmap?): Bitmap? {
        resource ?: return null
        val w = resource.width
        val h = resource.height

        // Example: a 200x100 source gives m=100 and r=50, and src spans x 50..150.
        val m = minOf(w, h)
        val r = m / 2F

        val bitmap = Bitmap.createBitmap(m, m, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        // centered square of the source image
        val left = (w - m) / 2
        val top = (h - m) / 2
        val src = Rect(left, top, left + m, top + m)
        val dst = Rect(0, 0, m, m)

        canvas.drawARGB(0, 0, 0, 0)
        canvas.drawCircle(r, r, r, circlePaint)
        canvas.drawBitmap(resource, src, dst, maskPaint)
        canvas.setBitmap(null)
        return bitmap
    }
}
