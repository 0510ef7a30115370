/*
 * Chat list item carrying only a gift id; its view type defaults to 22 and its border to the
 * default one.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

data class MWordCollection(
    val viewType: Int = TYPE,
    val border: MBorder = AppHelpers.defaultBorder(),
    val giftId: Int,
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border

    companion object {
        private const val TYPE = 22
    }
}
