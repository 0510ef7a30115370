/*
 * Parses a color string such as "#FF0000" into an ARGB int, returning null and logging when the
 * format is rejected.
 */
package com.welvidor.ivp.core.util

import android.graphics.Color

fun parseColorOrNull(color: String): Int? {
    return try {
        Color.parseColor(color)
    } catch (e: IllegalArgumentException) {
        Timber.d("Invalid color format: $color")
        null
    }
}
