package com.welvidor.natives.ivp.profile.media

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view for full-screen viewing: the image is fitted and centred, pinch zooms it (1x to 4x
 * of the fitted size), drag pans a zoomed image, double tap returns to the fitted size.
 */
open class ZoomImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val zoom = Matrix()
    private var zoomScale = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val target = (zoomScale * detector.scaleFactor).coerceIn(1f, MAX_SCALE)
            val factor = target / zoomScale
            zoomScale = target
            zoom.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, dx: Float, dy: Float): Boolean {
            if (zoomScale <= 1f) return false
            zoom.postTranslate(-dx, -dy)
            applyMatrix()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            zoom.reset()
            zoomScale = 1f
            applyMatrix()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        applyMatrix()
        return changed
    }

    override fun setImageDrawable(drawable: android.graphics.drawable.Drawable?) {
        super.setImageDrawable(drawable)
        zoom.reset()
        zoomScale = 1f
        applyMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        return true
    }

    /** The fitted-and-centred matrix, then the user's zoom and pan, kept inside the view. */
    private fun applyMatrix() {
        val d = drawable ?: return
        if (width == 0 || height == 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        val fit = Matrix()
        fit.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        fit.postConcat(zoom)
        val shown = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
        fit.mapRect(shown)
        val dx = when {
            shown.width() <= width -> (width - shown.width()) / 2f - shown.left
            shown.left > 0 -> -shown.left
            shown.right < width -> width - shown.right
            else -> 0f
        }
        val dy = when {
            shown.height() <= height -> (height - shown.height()) / 2f - shown.top
            shown.top > 0 -> -shown.top
            shown.bottom < height -> height - shown.bottom
            else -> 0f
        }
        zoom.postTranslate(dx, dy)
        fit.postTranslate(dx, dy)
        imageMatrix = fit
    }

    private companion object {
        const val MAX_SCALE = 4f
    }
}
