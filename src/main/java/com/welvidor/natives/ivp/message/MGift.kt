package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

/**
 * 礼物消息 - 常规礼物赠送（例如：【发送者】赠送【接收者】【礼物图标】【礼物名称】礼物 * n）
 */
data class MGift(
    override val viewType: Int = 1,
    override val border: MBorder = createDefaultBorder(),
    val sender: MSender,
    val receiver: MReceiver,
    val giftNum: Int,
    val giftName: String,
    val giftId: Int,
    val sendTime: Int,
    val luxury: Boolean,
    val totalGiftNum: Int,
) : MessageType()
