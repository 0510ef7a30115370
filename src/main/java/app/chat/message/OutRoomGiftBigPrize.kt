/*
 * Describes a big prize won from a gift in another room, with sender, room, gift and prize count,
 * a fixed private flag and a gradient border.
 */
package app.chat.message

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import app.border2.MBorder
import app.border2.MColorBorder

class OutRoomGiftBigPrize(
    val sender: MSender,
    val roomId: String?,
    val roomHostName: String?,
    val giftId: Int,
    val giftNumString: String,
    val prizeNum: Int,
) : SequencedItem() {
    /**
     * Mutable and part of equals and hashCode, so changing it after the item is stored in a hashed
     * collection or compared by a diff changes its identity.
     */
    var isBlocked = false

    /**
     * Set to true for every instance and still compared in equals.
     */
    val isPrivate: Boolean = true

    val viewType: Int = 23

    /**
     * A fresh GradientDrawable is built per instance, shading top to bottom between two parsed hex
     * colors; its equality comes from MBorder and MColorBorder.
     */
    val border: MBorder = MBorder(
        3,
        MColorBorder(
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.parseColor("#620322"), Color.parseColor("#9f1241"))
            )
        )
    )

    /**
     * Compares every field, including the nullable room fields, with ==, so two null room ids
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OutRoomGiftBigPrize) return false

        if (viewType != other.viewType) return false
        if (border != other.border) return false
        if (sender != other.sender) return false
        if (roomId != other.roomId) return false
        if (roomHostName != other.roomHostName) return false
        if (giftId != other.giftId) return false
        if (giftNumString != other.giftNumString) return false
        if (prizeNum != other.prizeNum) return false
        if (isBlocked != other.isBlocked) return false
        if (isPrivate != other.isPrivate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = viewType
        result = 31 * result + border.hashCode()
        result = 31 * result + sender.hashCode()
        // A null room id or host name adds 0.
        result = 31 * result + (roomId?.hashCode() ?: 0)
        result = 31 * result + (roomHostName?.hashCode() ?: 0)
        result = 31 * result + giftId
        result = 31 * result + giftNumString.hashCode()
        result = 31 * result + prizeNum
        result = 31 * result + isBlocked.hashCode()
        result = 31 * result + isPrivate.hashCode()
        return result
    }

    override fun toString(): String {
        return "MOutRoomGiftBigPrize(viewType=$viewType, border=$border, sender=$sender, roomId=$roomId, " +
            "roomHostName=$roomHostName, giftId=$giftId, giftNumString=$giftNumString, prizeNum=$prizeNum, " +
            "blocked=$isBlocked, isPrivate=$isPrivate)"
    }

    /**
     * Always returns 23, the constant above.
     */
    override fun getType(): Int = viewType

    /**
     * Handed to the list as the item payload.
     */
    override fun getPayload() = border
}
