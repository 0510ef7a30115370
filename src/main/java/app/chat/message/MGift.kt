/*
 * Holds one gift chat item linking a sender to a ReceiverInfo, with gift id, name, counts, send
 * time and a luxury flag.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

/**
 * 礼物 001
 * 房间内有人送礼物
 *
 * @param giftNum 礼物的数量
 */
data class MGift(
    val viewType: Int = 1,
    val border: MBorder = AppHelpers.defaultBorder(),
    val sender: MSender,
    val receiver: ReceiverInfo,
    val giftNum: Int,
    val giftName: String,
    val giftId: Int,
    val sendTime: Int,
    val luxury: Boolean,
    val totalGiftNum: Int
) : SequencedItem() {
    /**
     * Returns viewType, 1 by default.
     */
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
