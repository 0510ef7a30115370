/*
 * Holds the text of one loot prize line for the chat list, with view type 26 and a default border.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

class LootTakePrize(val content: String) : SequencedItem() {
    val viewType: Int = 26

    val border: MBorder = AppHelpers.defaultBorder()

    /**
     * Besides content, equality compares the constant viewType and the border, so it follows
     * MBorder's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LootTakePrize) return false

        if (viewType != other.viewType) return false
        if (border != other.border) return false
        if (content != other.content) return false

        return true
    }

    /**
     * With viewType 26, the first step gives 26*31 plus the border hash before content is mixed
     * in.
     */
    override fun hashCode(): Int {
        var result = viewType
        result = 31 * result + border.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "MLootTakePrize(viewType=$viewType, border=$border, content=$content)"
    }

    override fun getType(): Int = viewType

    /**
     * Hands the border to the list as the item payload.
     */
    override fun getPayload() = border
}
