/*
 * Draws an AIGC hint over a zoomable image. After the normal draw, and only when showHint is on
 * and a drawable exists, it reads the image matrix to find where the image's bottom-right corner
 * lands. It sizes the text from that corner, darkens a band along the image's bottom and writes
 * the hint near the corner.
 */
package com.welvidor.natives.ivp.profile.media

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import com.welvidor.ivp.core.R
import kotlin.math.min

/** AI标签放大图 **/
class AITagZoomImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ZoomImageView(context, attrs) {

    /**
     * Read only in onDraw, so a change takes effect on the next redraw.
     */
    var showHint = false
    private val hintText = context.getString(R.string.aigc_hint)

    private val hintPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        alpha = 100
    }
    private val hintBounds = Rect()

    private val matValuesArray = FloatArray(9)
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        alpha = 33
        style = Paint.Style.FILL
    }
    private val drawRect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showHint && drawable != null) {
            imageMatrix.getValues(matValuesArray)
            val scale = matValuesArray[Matrix.MSCALE_X]
            val translateX = matValuesArray[Matrix.MTRANS_X]
            val translateY = matValuesArray[Matrix.MTRANS_Y]

            val drawableHeight = drawable.intrinsicHeight.toFloat()
            val drawableWidth = drawable.intrinsicWidth.toFloat()

            // These are the right and bottom edges of the shown image in view pixels, and MSCALE_X
            // is used for both axes. For example, a 1000x800 drawable at scale 0.5 with
            // translation (40, 100) gives 540 and 500.
            val realWidth = drawableWidth * scale + translateX
            val realHeight = drawableHeight * scale + translateY

            // Text height tracks the shorter edge, so 3.5% of 500 gives 17.5 px.
            val textSize = min(realWidth, realHeight) * 0.035f
            hintPaint.textSize = textSize

            hintPaint.getTextBounds(hintText, 0, hintText.length, hintBounds)

            val margin = 20f
            var textX = realWidth - margin
            var textY = realHeight - margin

            val viewWidth = width.toFloat()
            val viewHeight = height.toFloat()

            // Keeps the text inside the view: it shifts left if it would pass the right edge,
            // lifts the baseline if it falls below the bottom, and falls back to the margin if
            // pushed past the left.
            if (textX + hintBounds.width() > viewWidth) {
                textX = viewWidth - hintBounds.width() - margin
            }
            if (textY > viewHeight) {
                textY = viewHeight - margin
            }

            if (textX < 0f) {
                textX = margin
            }
            val maskX = translateX
            // The band runs from the image's left edge to realWidth, and from realHeight upward by
            // the text height plus two margins (40 px plus the text).
            val maskY = realHeight - hintBounds.height() - margin * 2

            drawRect.set(maskX, maskY, realWidth, realHeight)
            canvas.drawRect(drawRect, maskPaint)
            canvas.drawText(hintText, textX, textY, hintPaint)
        }
    }
}
