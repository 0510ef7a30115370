package com.welvidor.ivp.core.span

import android.graphics.Color

/**
 * True when Color.parseColor accepts [color] ("#RRGGBB", "#AARRGGBB" or a colour name), so a
 * caller may parse it without an exception.
 */
fun isValidColor(color: String?): Boolean {
    if (color.isNullOrEmpty()) return false
    return try {
        Color.parseColor(color)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}

fun isColorString(color: String?): Boolean = isValidColor(color)
