package com.welvidor.natives.ivp.message

import com.welvidor.ivp.core.UiText
import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

/**
 * Customized Message
 */
data class MDecoded(
    override val viewType: Int = 27,
    override val border: MBorder = createDefaultBorder(),
    val content: UiText,
) : MessageType()
