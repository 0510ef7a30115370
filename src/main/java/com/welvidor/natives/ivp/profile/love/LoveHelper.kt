/*
 * Maps a numeric level to one of six fixed colours in bands of five, as a hex string or a
 * single-colour ColorStateList.
 */
package com.welvidor.natives.ivp.profile.love

import android.content.res.ColorStateList
import android.graphics.Color

fun Int.levelColorHex(): String {
    return when {
        // Bands include their upper bound: 5 gets the first colour and 6 the second, and zero or
        // negative levels also land here.
        this <= 5 -> "#6DD400"
        this <= 10 -> "#44D7B6"
        this <= 15 -> "#9ABBFC"
        this <= 20 -> "#D36CFC"
        this <= 25 -> "#FB63B6"
        else -> "#FBC536"
    }
}

fun Int.levelColorStateList(): ColorStateList = ColorStateList.valueOf(Color.parseColor(this.levelColorHex()))
