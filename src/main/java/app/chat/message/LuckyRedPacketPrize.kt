/*
 * Pairs a receiver with a gift id as a lucky red packet prize entry for the chat list, with view
 * type 14 and a default border.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

class LuckyRedPacketPrize(val receiver: ReceiverInfo, val giftId: Int) :
    SequencedItem() {
    val viewType: Int = 14

    val border: MBorder = AppHelpers.defaultBorder()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LuckyRedPacketPrize) return false

        if (viewType != other.viewType) return false
        if (border != other.border) return false
        // Uses ReceiverInfo's equals, which compares all six receiver fields, including its
        // identities list.
        if (receiver != other.receiver) return false
        if (giftId != other.giftId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = viewType
        result = 31 * result + border.hashCode()
        result = 31 * result + receiver.hashCode()
        // The Int gift id is added as is; for example, a prior result of 100 and giftId 5 give
        // 3105.
        result = 31 * result + giftId
        return result
    }

    override fun toString(): String {
        return "MLuckyRedPacketPrize(viewType=$viewType, border=$border, receiver=$receiver, giftId=$giftId)"
    }

    override fun getType(): Int = viewType

    override fun getPayload() = border
}
