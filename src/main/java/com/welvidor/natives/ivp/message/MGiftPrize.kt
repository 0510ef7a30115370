package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

/**
 * 礼物中奖消息 - 礼物中奖行为（例如：恭喜【主播用户名】的【中奖用户】获得【礼物图标】【礼物名称】* n倍免费赠送奖励）
 */
data class MGiftPrize(
    override val viewType: Int = 10,
    override val border: MBorder = createDefaultBorder(),
    val sender: MSender,
    val myUid: Int,
    val giftId: Int,
    val giftIcon: String,
    val prizeNum: Int,
    val hostPrize: String,
) : MessageType()
