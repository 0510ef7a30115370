/*
 * Builds a spinner drawable with a fixed stroke width of 5 and a centre radius of 30.
 */
package com.welvidor.ivp.core.util

import android.content.Context
import android.graphics.Color
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

fun createLoadingDrawable(
    context: Context,
    color: Int = Color.BLACK,
): CircularProgressDrawable {
    return CircularProgressDrawable(context).apply {
        strokeWidth = 5f
        centerRadius = 30f
        // Black means "no custom colour", so passing black keeps the drawable's default colour
        // scheme.
        if (color != Color.BLACK) setColorSchemeColors(color)
    }
}
