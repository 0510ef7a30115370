/*
 * Holds one sunlight-prize chat item with a sender, an Int receiverNum and a prizeNum kept as a
 * String.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

/**
 * 阳光奖励 011
 */
data class MSunlightPrize(
    val viewType: Int = 11,
    val border: MBorder = AppHelpers.defaultBorder(),
    val sender: MSender,
    val receiverNum: Int,
    val prizeNum: String
) : SequencedItem() {
    /**
     * Returns viewType, 11 by default.
     */
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
