/*
 * Draws one rounded-top bar per entry of CircleLevelTable.levels in that level's color, with its
 * value above and its name below. Bar heights rise linearly with position, so the last bar is
 * always full height whatever the values are. onSizeChanged derives chartBounds, barGap and
 * barWidth from size and padding, and onDraw only reads them, so bars have no width until a size
 * is set.
 */
package com.welvidor.natives.ivp.mainpage.mine.circle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import circle.CircleLevelTable
import com.welvidor.ivp.core.data.model.CircleLevel
import com.welvidor.ivp.core.util.intDpToPx

class CircleInfoChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    private val levels = CircleLevelTable.levels
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12.intDpToPx().toFloat()
        color = Color.parseColor("#6D7278")
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12.intDpToPx().toFloat()
        color = Color.parseColor("#78849E")
    }

    private var chartBounds = RectF()
    private var barGap = 0f
    private var barWidth = 0f
    private val barPath = Path()
    private val cornerRect = RectF()

    init {
        val maxTopValue = levels.maxOf { it.value }
        val maxValueText = levels.maxOf { it.value.toString() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // First bar starts one gap in; with 1000px and four levels, bars start at 20, 265, 510 and
        // 755.
        var accumulatedBarLeftX = chartBounds.left + barGap

        levels.forEachIndexed { index, level ->
            val barHeight = (index + 1) / levels.size.toFloat() * (chartBounds.height())
            val barBottomY = chartBounds.bottom
            val barTopY = barBottomY - barHeight
            val barRightX = accumulatedBarLeftX + barWidth
            barPaint.color = level.color

            // Bar with rounded top corners
            barPath.reset()
            // Clockwise outline: top edge inset by the fixed 15px radius, top-right arc, right
            // side, bottom, left side, then top-left arc back to the start.
            barPath.moveTo(accumulatedBarLeftX + 15f, barTopY)
            barPath.lineTo(barRightX - 15f, barTopY)
            cornerRect.set(
                barRightX - 2f * 15f,
                barTopY,
                barRightX,
                barTopY + 2f * 15f
            )
            barPath.arcTo(cornerRect, -90f, 90f, false)
            barPath.lineTo(barRightX, barBottomY)
            barPath.lineTo(accumulatedBarLeftX, barBottomY)
            barPath.lineTo(accumulatedBarLeftX, barTopY + 15f)
            cornerRect.set(
                accumulatedBarLeftX,
                barTopY,
                accumulatedBarLeftX + 2f * 15f,
                barTopY + 2f * 15f
            )
            barPath.arcTo(cornerRect, 180f, 90f, false)
            barPath.close()
            canvas.drawPath(barPath, barPaint)
            // Baseline sits 15px above the bar top, inside the space reserved above chartBounds.
            canvas.drawText(
                level.value.toString(),
                (barRightX + accumulatedBarLeftX) / 2f,
                barTopY - 15f,
                valuePaint
            )
            // One fontSpacing below the chart bottom, within the margin onSizeChanged reserves.
            canvas.drawText(
                level.name,
                (barRightX + accumulatedBarLeftX) / 2f,
                chartBounds.bottom + labelPaint.fontSpacing,
                labelPaint
            )

            accumulatedBarLeftX += barWidth + barGap
        }


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Takes spec sizes whatever the mode, so wrap_content fills the space offered.
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val valueTextHeight = valuePaint.fontSpacing
        val labelTextHeight = labelPaint.fontSpacing
        // Top leaves room for value text plus 30px; bottom for labels plus 20px.
        chartBounds = RectF(
            paddingLeft.toFloat(),
            paddingTop + valueTextHeight + 30f,
            w.toFloat() - paddingRight,
            h.toFloat() - paddingBottom - labelTextHeight - 20f
        )

        val barCount = levels.size
        // Ten percent of the width is split into barCount + 1 gaps; bars share the rest. For
        // 1000px and four levels, barGap is 20 and barWidth (1000 - 100) / 4 = 225.
        barGap = chartBounds.width() * 0.1f / (barCount + 1).toFloat()
        barWidth = if (barCount > 0) (chartBounds.width() - (barCount + 1) * barGap) / barCount else 0f
    }

}
