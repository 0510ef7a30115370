/*
 * A message entry tied to a sender, with view type 8 unless overridden.
 */
package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

/**
 * Holds myUid next to the sender, plus a carUrl and the cqjSkill flag.
 */
data class MEnterRoom(
    override val viewType: Int = 8,
    override val border: MBorder = createDefaultBorder(),
    val sender: MSender,
    val myUid: Int,
    val carUrl: String,
    val cqjSkill: Boolean,
) : MessageType()
