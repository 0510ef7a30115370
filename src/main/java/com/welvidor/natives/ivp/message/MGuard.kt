package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

/**
 * 骑士消息 - 骑士行为（例如：【用户名】成为主播【主播用户名】的【守护】用户）
 */
data class MGuard(
    override val viewType: Int = 17,
    override val border: MBorder = createDefaultBorder(),
    val user: MSender,
    val guardType: Int,
) : MessageType()
