/*
 * Broadcast message entry defaulting to view type 21 with a transparent border, carrying sender
 * nickname, content and time.
 */
package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createTransparentBorder

data class MBroadcast(
    override val viewType: Int = 21,
    override val border: MBorder = createTransparentBorder(),
    val senderNickname: String,
    val content: String,
    val time: String,
) : MessageType()
