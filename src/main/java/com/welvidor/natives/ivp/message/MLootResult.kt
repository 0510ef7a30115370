/*
 * Loot result message of plain text, defaulting to view type 12 and the default border.
 */
package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

data class MLootResult(
    override val viewType: Int = 12,
    override val border: MBorder = createDefaultBorder(),
    val content: String,
) : MessageType()
