/*
 * Records a PK contribution line: who sent which gift to whom, with count and score text, shown as
 * view type 20 with a solid-color border.
 */
package app.chat.message

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.border2.MBorder
import app.border2.MColorBorder

class PkContribution(
    val giftId: Int,
    val senderNickname: String,
    val receiverNickname: String,
    val giftName: String,
    val giftNumStr: String,
    val scoreStr: String,
) : SequencedItem() {
    val viewType: Int = 20

    /**
     * A ColorDrawable with one parsed hex color.
     */
    val border: MBorder = MBorder(1, MColorBorder(ColorDrawable(Color.parseColor("#d250ca"))))

    /**
     * Fields are checked in a different order from the constructor, but each is compared, so the
     * result does not depend on that order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PkContribution) return false

        if (viewType != other.viewType) return false
        if (border != other.border) return false
        if (senderNickname != other.senderNickname) return false
        if (receiverNickname != other.receiverNickname) return false
        if (giftId != other.giftId) return false
        if (giftName != other.giftName) return false
        if (giftNumStr != other.giftNumStr) return false
        if (scoreStr != other.scoreStr) return false

        return true
    }

    /**
     * The sender and receiver nicknames are mixed separately, so swapping them usually changes the
     * hash, as it does the equals result.
     */
    override fun hashCode(): Int {
        var result = viewType
        result = 31 * result + border.hashCode()
        result = 31 * result + senderNickname.hashCode()
        result = 31 * result + receiverNickname.hashCode()
        result = 31 * result + giftId
        result = 31 * result + giftName.hashCode()
        result = 31 * result + giftNumStr.hashCode()
        result = 31 * result + scoreStr.hashCode()
        return result
    }

    /**
     * The label in the text differs from the class name.
     */
    override fun toString(): String {
        return "MPKContribution(viewType=$viewType, border=$border, senderNickname=$senderNickname, " +
            "receiverNickname=$receiverNickname, giftId=$giftId, giftName=$giftName, giftNumStr=$giftNumStr, " +
            "scoreStr=$scoreStr)"
    }

    /**
     * Always returns 20.
     */
    override fun getType(): Int = viewType

    /**
     * The border goes to the list as payload.
     */
    override fun getPayload() = border
}
