/*
 * Renders a view and all its children in grayscale by drawing it through a hardware layer whose
 * paint has zero saturation.
 */
package com.welvidor.ivp.core.util

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

fun View.applyGrayMode() {
    val grayPaint = Paint().apply {
        colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
    }
    setLayerType(View.LAYER_TYPE_HARDWARE, grayPaint)
}
