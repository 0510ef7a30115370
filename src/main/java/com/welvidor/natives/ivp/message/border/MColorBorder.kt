/*
 * Border drawn from a single drawable; isEnabled reports textUseDefaultColor, which stays false
 * unless the caller sets it.
 */
package com.welvidor.natives.ivp.message.border

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

data class MColorBorder(
    val colorDrawable: Drawable = ColorDrawable(Color.parseColor("#4D0D1123")),
    val textUseDefaultColor: Boolean = false,
) : MBorderStrategy() {
    override fun isEnabled(): Boolean = textUseDefaultColor
}
