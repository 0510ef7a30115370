package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

/**
 * type: 4, 禁言消息
 * useSkill: 是否使用技能
 * recover: 是否恢复
 */
data class MShut(
    override val viewType: Int = 4,
    override val border: MBorder = createDefaultBorder(),
    val sender: MSender,
    val receiver: MReceiver,
    val useSkill: Boolean,
    val recover: Boolean
) : MessageType()
