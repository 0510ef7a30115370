/*
 * Lucky red packet prize message naming its receiver and a gift id, defaulting to view type 14 and
 * gift id 1957.
 */
package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createDefaultBorder

data class MLuckyRedPacketPrize(
    override val viewType: Int = 14,
    override val border: MBorder = createDefaultBorder(),
    val receiver: MReceiver,
    val giftId: Int = 1957,
) : MessageType()
