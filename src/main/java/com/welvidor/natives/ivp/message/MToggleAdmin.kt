/*
 * Message entry of view type 13 holding a receiver and an admin flag, with the default border
 * unless another is given.
 */
package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

data class MToggleAdmin(
    override val viewType: Int = 13,
    override val border: MBorder = createDefaultBorder(),
    val target: MReceiver,
    val admin: Boolean,
) : MessageType()
