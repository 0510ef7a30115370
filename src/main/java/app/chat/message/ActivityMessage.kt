/*
 * Holds one activity entry for the chat list as a value object, with equality over its four texts
 * plus the fixed view type 9 and a default border.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

class ActivityMessage(
    val parts: List<String>,
    val icon: String,
    val emphasis: String,
    val nickname: String,
) : SequencedItem() {

    /**
     * Constant for every instance, so getType always returns 9.
     */
    val viewType: Int = 9

    val border: MBorder = AppHelpers.defaultBorder()

    /**
     * Equality checks viewType and border before the constructor fields, so a border mismatch,
     * judged by MBorder's own equals, makes two entries differ even when their texts match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityMessage) return false

        if (viewType != other.viewType) return false
        if (border != other.border) return false
        if (icon != other.icon) return false
        if (emphasis != other.emphasis) return false
        if (parts != other.parts) return false
        if (nickname != other.nickname) return false

        return true
    }

    /**
     * Folds fields in the same order as equals, with multiplier 31, starting from 9.
     */
    override fun hashCode(): Int {
        var result = viewType
        result = 31 * result + border.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + emphasis.hashCode()
        result = 31 * result + parts.hashCode()
        result = 31 * result + nickname.hashCode()
        return result
    }

    override fun toString(): String {
        return "MActivity(viewType=$viewType, border=$border, icon=$icon, emphasis=$emphasis, parts=$parts, " +
            "nickname=$nickname)"
    }

    override fun getType(): Int = viewType

    /**
     * The list gets this border as the item's payload.
     */
    override fun getPayload() = border
}
