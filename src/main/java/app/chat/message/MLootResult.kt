/*
 * Chat list item for a loot result text with view type 12; unlike MLootPrize, its content is
 * private and read only through getContent.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

data class MLootResult(
    val viewType: Int = TYPE,
    val border: MBorder = AppHelpers.defaultBorder(),
    private val content: String,
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border

    fun getContent() = content

    companion object {
        private const val TYPE = 12
    }
}
