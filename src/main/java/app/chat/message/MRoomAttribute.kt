/*
 * Row pairing a sender with a room attribute string. Its view type defaults to 16, and its border
 * is the payload.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

data class MRoomAttribute(
    val viewType: Int = 16,
    val border: MBorder = AppHelpers.defaultBorder(),
    val sender: MSender,
    val attribute: String
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
