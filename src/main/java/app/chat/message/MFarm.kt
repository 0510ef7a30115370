/*
 * Holds one chat item made of a sender and text content, falling back to the app-wide default
 * border.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

/**
 * 免费礼物 019
 */
data class MFarm(
    val viewType: Int = 19,
    val border: MBorder = AppHelpers.defaultBorder(),
    val sender: MSender,
    val content: String
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
