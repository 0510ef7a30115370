/*
 * Border holding a bitmap and an optional nickname color; isEnabled mirrors textUseDefaultColor,
 * which defaults to true.
 */
package com.welvidor.natives.ivp.message.border

import android.graphics.Bitmap

data class MNinePatchBorder(
    val ninePatchBitmap: Bitmap,
    val nicknameColor: String?,
    val textUseDefaultColor: Boolean = true,
) : MBorderStrategy() {
    override fun isEnabled(): Boolean = textUseDefaultColor
}
