/*
 * Holds one system message with a tag, its color, an optional prefix and prize names, defaulting
 * to view type 29 and a transparent border.
 */
package com.welvidor.natives.ivp.message

import androidx.annotation.ColorInt
import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createTransparentBorder

data class MNorsatiaSystem(
    override val viewType: Int = 29,
    override val border: MBorder = createTransparentBorder(),
    val tag: String,
    @ColorInt
    val tagColor: Int,
    val prefix: String = "",
    val prizeNames: List<String>
) : MessageType()
