/*
 * A sender-and-text message entry whose view type defaults to 19.
 */
package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

/**
 * Callers must pass sender and content; viewType and border have defaults.
 */
data class MFarm(
    override val viewType: Int = 19,
    override val border: MBorder = createDefaultBorder(),
    val sender: MSender,
    val content: String,
) : MessageType()
