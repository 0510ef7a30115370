package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

/**
 * 用户等级升级通知
 */
data class MRichLevelUpgrade(
    override val viewType: Int = 7,
    override val border: MBorder = createDefaultBorder(),
    val user: MSimpleUser,
    val richLevel: Int,
    override val isPrivate: Boolean = false
) : MessageType()
