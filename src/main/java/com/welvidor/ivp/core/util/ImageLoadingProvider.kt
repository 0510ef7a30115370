/*
 * Builds a circular progress spinner with a fixed stroke and radius for use as a loading
 * indicator.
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
        // Passing black keeps the drawable's default color scheme.
        if (color != Color.BLACK) {
            setColorSchemeColors(color)
        }
    }
}
