/*
 * Replaces its text range with a drawable scaled to 14dp height and draws that text small over the
 * image's right part. init sets the bounds once; draw reads them to center the image, and getSize
 * reports the fixed width.
 */
package app.image

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import app.ui2.DimensionUtil
import app.ui2.LogHolder

class DrawableSpan(
    val drawable: Drawable
) : ReplacementSpan() {
    /**
     * Keeps the aspect ratio at 14dp tall: a 40x20 drawable with dp(14)=42 gives 40*42/20=84 px.
     * It is declared above init, so it is computed before init sets the bounds.
     */
    val width: Int = drawable.intrinsicWidth * DimensionUtil.dp(14) / drawable.intrinsicHeight

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        LogHolder.logSupplier.logDebug()

        val fm = paint.fontMetricsInt
        // Centers the image on the midpoint of the font's ascent and descent around baseline y,
        // using bounds.bottom as the image height.
        val transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.bounds.bottom / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()

        canvas.save()
        paint.textSize = DimensionUtil.sp(8).toFloat()
        val offStart = 0.35 * width.toDouble()
        val widthOfText = paint.measureText(text.subSequence(start, end).toString())
        // Centers the text between 35% of the width and 6 px short of the right edge: width 84
        // with text 20 gives 29.4+(84-29.4-6-20)/2=43.7.
        val leftPadding = offStart + (width.toDouble() - offStart - 6 - widthOfText) / 2
        canvas.translate(leftPadding.toFloat(), 0f)
        canvas.drawText(text, start, end, x, y - 2f, paint)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        return width
    }

    init {
        val height = DimensionUtil.dp(14)
        LogHolder.logSupplier.logInfo()
        drawable.setBounds(0, 0, width, height)
    }
}
