/*
 * Draws a rounded rectangle, inset from the drawable's bounds on every side, in the color a
 * ColorStateList gives for the current state. It redraws on every state change, and setBounds
 * recomputes the rectangle that draw uses.
 */
package app.tint

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

internal class RoundedRectDrawable(
    private val radius: Float,
    private val inset: Float,
    private val colors: ColorStateList
) :
    Drawable() {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Stays all zeros until setBounds runs, so drawing before then paints nothing. For example,
     * bounds 0,0,100,40 with inset 4 become 4,4,96,36.
     */
    private val bounds: RectF = RectF()
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun draw(canvas: Canvas) {
        // Falls back to the list's default color when no spec matches the current state.
        val color: Int = colors.getColorForState(getState(), colors.getDefaultColor())
        paint.color = color
        canvas.drawRoundRect(bounds, radius, radius, paint)
    }

    override fun isStateful(): Boolean {
        return true
    }

    // draw reads the color for the new state, so a change asks the view to redraw.
    override fun onStateChange(state: IntArray): Boolean {
        return true
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // Shrink the drawn rectangle by the inset on every side
        bounds[left + inset, top + inset, right - inset] = bottom - inset
    }

}
