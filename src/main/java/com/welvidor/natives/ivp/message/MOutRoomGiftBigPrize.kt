/*
 * Data class holding one gift-prize message for MessageType, defaulting to view type 23, a
 * gradient border and private visibility.
 */
package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createGradientBorder

data class MOutRoomGiftBigPrize(
    override val viewType: Int = 23,
    override val border: MBorder = createGradientBorder(),
    val sender: MSender,
    val roomId: String,
    val roomHostName: String,
    val giftId: Int,
    val giftNumString: String,
    val prizeNum: Int,
    var blocked: Boolean = false,
    override val isPrivate: Boolean = true,
) : MessageType()
