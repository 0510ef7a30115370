/*
 * Holds the bundle keys and list-type constants for car lists, a time-based rule that keeps or
 * zeroes a car serial number, a null-tolerant check for the special car, and a TextView extension
 * that styles a small colored tag from a list type.
 */
@file:JvmName("CarHelper")

package com.welvidor.natives.ivp.user.car

import android.graphics.Color
import android.util.TypedValue
import androidx.core.graphics.toColorInt
import carbon.widget.TextView
import com.welvidor.ivp.core.util.dpToPx
import com.welvidor.ivp.core.util.dpIntToPxFloat
import com.welvidor.ivp.core.util.setVisible

const val CarModelsKey = "car_models"
const val CarListTypeKey = "car_list_type"
const val ListTypeDefault = 0
const val ListTypeLimited = 1

const val SpecialCarSn = 4047

// Keeps carSn in the cases below, otherwise returns 0
fun resolveCarSn(carSn: Int, hour: Int, minutes: Int): Int {
    return when {
        // Branches are checked in order, so a serial number of 1000 or more passes at any time;
        // for example carSn 12 at hour 20, minutes 2 misses every branch and yields
        // ListTypeDefault, which is 0.
        carSn >= 1000 -> carSn
        hour in 12..18 -> carSn
        (hour in 19..24 && minutes >= 3) -> carSn
        (hour > 24 && minutes >= 6) -> carSn
        else -> ListTypeDefault
    }
}

/**
 * A null serial number counts as not special.
 */
fun isSpecialCar(integer: Int?) = integer?.let { it == SpecialCarSn } ?: false

fun TextView.bindCarTag(listType: Int, showDefault: Boolean = false) {
    // Types 1 and 2 share the same pink; any other value gives empty text unless showDefault is
    // set, which shows the plain gray tag.
    val (text, textColor) = when (listType) {
        1 -> "限定" to "#F73DA2".toColorInt()

        2 -> "活动" to "#F73DA2".toColorInt()
        3 -> "网页" to "#00A8FF".toColorInt()
        4 -> "专属" to "#9100E4".toColorInt()
        5 -> "史诗" to "#D1A71C".toColorInt()
        else -> if (showDefault) "普通" to "#ACBCE0".toColorInt() else "" to 0
    }

    // Empty text hides the view and skips all styling, so a hidden tag keeps whatever text and
    // colors it had before.
    setVisible(text.isNotEmpty())

    if (text.isNotEmpty()) {
        this.text = text
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        setBackgroundColor(textColor)
        setCornerRadius(3.dpIntToPxFloat())
        setPadding(4.dpToPx(), 2.dpToPx(), 4.dpToPx(), 2.dpToPx())
    }
}
