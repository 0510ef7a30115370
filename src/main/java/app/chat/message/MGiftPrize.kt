/*
 * Holds one gift-prize chat item: the sender, the viewer's own uid, gift id and icon, prize count
 * and host prize text.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

/**
 * 礼物奖励 010
 */
data class MGiftPrize(
    val viewType: Int = 10,
    val border: MBorder = AppHelpers.defaultBorder(),
    val sender: MSender,
    val myUid: Int,
    val giftId: Int,
    val giftIcon: String,
    val prizeNum: Int,
    val hostPrize: String
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
