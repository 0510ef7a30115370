/*
 * Loot take-prize message holding text; its defaults, view type 26 and the default border, equal
 * MLootPrize's.
 */
package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

data class MLootTakePrize(
    override val viewType: Int = 26,
    override val border: MBorder = createDefaultBorder(),
    val content: String,
) : MessageType()
