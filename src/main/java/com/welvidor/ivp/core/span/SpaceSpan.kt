package com.welvidor.ivp.core.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.style.ReplacementSpan

import androidx.annotation.ColorInt
import androidx.annotation.IntRange

class SpaceSpan(
    private val width: Int,
    @ColorInt color: Int = Color.TRANSPARENT,
) : ReplacementSpan() {
    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
        setColor(color)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        @IntRange(from = 0) start: Int,
        @IntRange(from = 0) end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The advance is always width, whatever text is replaced; fm is left unchanged, so line
        // height follows the surrounding text.
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        @IntRange(from = 0) start: Int,
        @IntRange(from = 0) end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Fills from line top to bottom. The default colour is transparent, so the span usually
        // shows only a gap.
        canvas.drawRect(x, top.toFloat(), x + width, bottom.toFloat(), fillPaint)
    }
}
