/*
 * Sets or clears the background tint of an ImageView, not the tint of its image, from either a
 * colour int or a colour string.
 */
package com.welvidor.ivp.core.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.welvidor.ivp.core.span.isValidColorString
import timber.log.Timber

fun ImageView.setTintColor(@ColorInt color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}

fun ImageView.setTintColorFromString(color: String) {
    // An invalid string is logged and leaves the current tint unchanged, so Color.parseColor only
    // runs after the string has passed the check.
    if (isValidColorString(color)) {
        backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
    } else {
        Timber.d("invalid color string: $color")
    }
}

fun ImageView.clearTint() {
    backgroundTintList = null
}
