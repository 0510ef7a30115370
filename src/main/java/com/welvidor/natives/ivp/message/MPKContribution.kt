/*
 * Data class holding a contribution message: sender and receiver nicknames, gift details, and
 * count and score as preformatted strings, defaulting to view type 20 and a pink border.
 */
package com.welvidor.natives.ivp.message

import com.welvidor.natives.ivp.message.border.MBorder
import com.welvidor.natives.ivp.message.border.MBorderKt.createPinkBorder

data class MPKContribution(
    override val viewType: Int = 20,
    override val border: MBorder = createPinkBorder(),
    val senderNickname: String,
    val receiverNickname: String,
    val giftId: Int,
    val giftName: String,
    val giftNumStr: String,
    val scoreStr: String,
) : MessageType()
