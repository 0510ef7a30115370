/*
 * Message entry of view type 6 holding one text, where the icon path and the link are optional and
 * default to null.
 */
package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

data class MSystemPlainText(
    override val viewType: Int = 6,
    override val border: MBorder = createDefaultBorder(),
    val text: String,
    val precedingIconPath: String? = null,
    val link: MLink? = null,
) : MessageType()
