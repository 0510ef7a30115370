/*
 * Loot prize message with text content; its default view type 26 is the same as MLootTakePrize's.
 */
package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

data class MLootPrize(
    override val viewType: Int = 26,
    override val border: MBorder = createDefaultBorder(),
    val content: String,
) : MessageType()
