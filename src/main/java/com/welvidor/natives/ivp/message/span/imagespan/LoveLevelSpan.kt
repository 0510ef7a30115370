/*
 * A ReplacementSpan that draws an icon scaled to the shared icon height and writes the span's own
 * text over it in a small font. getSize reserves exactly the icon width. draw centers the icon on
 * the text line, then shifts the text into the right-hand part of the icon.
 */
package com.welvidor.natives.ivp.message.span.imagespan

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import com.welvidor.ivp.core.util.Timber
import com.welvidor.ivp.core.util.intDpToPx
import com.welvidor.ivp.core.util.intDpToPxFloat
import com.welvidor.natives.ivp.message.span.iconSizeDp
import com.welvidor.natives.ivp.message.span.scaledWidth

class LoveLevelSpan(private val icon: Drawable) : ReplacementSpan() {

    private val height = iconSizeDp.intDpToPx()
    /**
     * Bounds are set once in init, so draw can read the icon height back as icon.bounds.bottom.
     */
    private val width = icon.scaledWidth()

    init {
        Timber.i("width: $width, height: $height")
        icon.setBounds(0, 0, width, height)
    }

    /**
     * fm is left unchanged, so only the width is reserved and the line height stays the same.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        Timber.d("draw(), x = $x, top = $top, y = $y, bottom = $bottom, start = $start, end = $end")
        // Draw icon
        val fm = paint.fontMetricsInt
        // Center vertically
        val transY = (y + y + fm.descent + fm.ascent) / 2 - icon.bounds.bottom / 2
        canvas.run {
            save()
            translate(x, transY.toFloat())
            icon.draw(canvas)
            restore()

            // Draw text
            save()
            paint.textSize = 8.intDpToPxFloat()
            val courseText = text.subSequence(start, end).toString()
            val gapWidth = paint.measureText(courseText)
            val widthPercent = 0.35
            val gapPadding = 6 // Correct text padding
            // Skips the left 35% of the icon, then centers the text in what remains minus 6 px of
            // padding; e.g. width 60 and text 20 gives 21 + (60 - 21 - 6 - 20) / 2 = 27.5.
            translate(
                (width * widthPercent + ((width - width * widthPercent - gapPadding - gapWidth) / 2)).toFloat(),
                0f,
            )
            // x is added on top of the translation, so the offset counts from the span's start,
            // and the text sits 2 px above the baseline.
            drawText(text, start, end, x, y.toFloat() - 2, paint) // - 2 offset image
            restore()
        }
    }
}
