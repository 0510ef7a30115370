/*
 * A kick message holding its sender, its receiver and a skill flag, with view type 3 and the
 * default border.
 */
package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

data class MKick(
    override val viewType: Int = 3,
    override val border: MBorder = createDefaultBorder(),
    val sender: MSender,
    val receiver: MReceiver,
    val useSkill: Boolean,
) : MessageType()
