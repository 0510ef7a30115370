/*
 * Chat list item announcing a prize string for a user, shown with a colored tag and a self flag.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

/**
 * The border defaults to AppHelpers.transparentBorder(), not AppHelpers.defaultBorder(), and the type is 30.
 */
data class MNorsatiaPrize(
    val viewType: Int = TYPE,
    val border: MBorder = AppHelpers.transparentBorder(),
    val tag: String,
    val tagColor: Int,
    val self: Boolean,
    val user: MSimpleUser,
    val prizeString: String,
) : SequencedItem() {
    /**
     * Returns viewType, so TYPE applies only when the caller leaves viewType unset.
     */
    override fun getType(): Int = viewType
    override fun getPayload() = border

    companion object {
        private const val TYPE = 30
    }
}
