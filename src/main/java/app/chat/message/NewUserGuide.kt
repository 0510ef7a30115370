/*
 * Marks the spot for a new-user guide in the chat list, with view type 24 and a transparent
 * border.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

/**
 * Has no constructor fields, so two instances differ only if their borders do.
 */
class NewUserGuide : SequencedItem() {
    val viewType: Int = 24

    /**
     * Unlike most items here, it takes the transparent border, not the default one.
     */
    val border: MBorder = AppHelpers.transparentBorder()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewUserGuide) return false

        if (viewType != other.viewType) return false
        if (border != other.border) return false

        return true
    }

    override fun hashCode(): Int {
        var result = viewType
        result = 31 * result + border.hashCode()
        return result
    }

    override fun toString(): String {
        return "MNewUserGuide(viewType=$viewType, border=$border)"
    }

    override fun getType(): Int = viewType

    override fun getPayload() = border
}
