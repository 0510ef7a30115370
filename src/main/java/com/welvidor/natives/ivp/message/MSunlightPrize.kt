package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

/**
 * 火种抽奖给主播的信息
 */
data class MSunlightPrize(
    override val viewType: Int = 11,
    override val border: MBorder = createDefaultBorder(),
    val sender: MSender,
    val receiverNum: Int,
    val prizeNum: String,
) : MessageType()
