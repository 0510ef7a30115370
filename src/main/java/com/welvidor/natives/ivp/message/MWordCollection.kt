/*
 * Message entry of view type 22 that carries only a gift id, with the default border.
 */
package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

data class MWordCollection(
    override val viewType: Int = 22,
    override val border: MBorder = createDefaultBorder(),
    val giftId: Int,
) : MessageType()
