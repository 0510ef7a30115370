package app.color

import android.graphics.Color

/** Whether [color] is a colour string that [Color.parseColor] accepts, such as "#fc45a9". */
fun isColorValid(color: String?): Boolean {
    if (color.isNullOrEmpty()) return false
    return try {
        Color.parseColor(color)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}
