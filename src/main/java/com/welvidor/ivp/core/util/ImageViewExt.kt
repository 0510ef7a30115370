/*
 * Tints an ImageView's background, not its image, from a color int or a validated color string,
 * and can clear that tint.
 */
package com.welvidor.ivp.core.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.welvidor.ivp.core.span.isColorString
import timber.log.Timber

fun ImageView.setTintColor(@ColorInt color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}

fun ImageView.setTintColorFromString(color: String) {
    // An invalid string is only logged, and any existing tint stays in place.
    if (isColorString(color)) {
        backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))
    } else {
        Timber.d("invalid color string: $color")
    }
}

fun ImageView.clearTint() {
    backgroundTintList = null
}
