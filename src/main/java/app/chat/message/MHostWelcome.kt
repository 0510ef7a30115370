/*
 * Chat list item for a host welcome from a sender to a receiver, with view type 25 and the default
 * border.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

data class MHostWelcome(
    val viewType: Int = TYPE,
    val border: MBorder = AppHelpers.defaultBorder(),
    val sender: MSender,
    val receiver: ReceiverInfo,
    val content: String,
) : SequencedItem() {
    /**
     * Returns the constructor's viewType, so a caller passing another value overrides TYPE.
     */
    override fun getType(): Int = viewType
    override fun getPayload() = border

    companion object {
        private const val TYPE = 25
    }
}
