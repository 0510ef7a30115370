package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

/**
 * type: 15, 封印消息
 * sealId: 封印ID
 */
data class MSeal(
    override val viewType: Int = 15,
    override val border: MBorder = createDefaultBorder(),
    val sender: MSender,
    val receiver: MReceiver,
    val sealId: Int,
    override val isPrivate: Boolean = false,
) : MessageType()
