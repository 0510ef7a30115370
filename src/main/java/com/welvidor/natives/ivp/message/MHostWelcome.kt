package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

/**
 * 欢迎消息（例如：欢迎【发送者】用户光临吖～）
 */
data class MHostWelcome(
    override val viewType: Int = 25,
    override val border: MBorder = createDefaultBorder(),
    val sender: MSender,
    val receiver: MReceiver,
    val content: String,
) : MessageType()
