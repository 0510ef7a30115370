package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

/**
 * type: 16, 房间属性变更消息
 * attribute: 房间属性
 */
data class MRoomAttribute(
    override val viewType: Int = 16,
    override val border: MBorder = createDefaultBorder(),
    val sender: MSender,
    val attribute: String,
) : MessageType()
