package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

/**
 * type: 18, 跑道抽奖消息
 * giftNum: 礼物数量
 */
data class MRunWayPrize(
    override val viewType: Int = 18,
    override val border: MBorder = createDefaultBorder(),
    val sender: MSender,
    val giftNum: Int,
    override val isPrivate: Boolean = false,
) : MessageType()
