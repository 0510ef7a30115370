/*
 * Draws a view in grayscale by giving it a hardware layer whose paint carries a desaturating color
 * filter.
 */
package com.welvidor.ivp.core.util

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

fun View.setGrayMode() {
    val paint = Paint()
    val colorMatrix = ColorMatrix()
    // Saturation 0 maps each color to gray.
    colorMatrix.setSaturation(0f)
    val filter = ColorMatrixColorFilter(colorMatrix)
    paint.colorFilter = filter

    // Use hardware acceleration for drawing.
    setLayerType(View.LAYER_TYPE_HARDWARE, paint)
}
