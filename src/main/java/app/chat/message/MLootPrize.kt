/*
 * Chat list item holding one loot prize text, with view type 26 and the default border unless the
 * caller passes others.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

data class MLootPrize(
    val viewType: Int = TYPE,
    val border: MBorder = AppHelpers.defaultBorder(),
    val content: String
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border

    companion object {
        private const val TYPE = 26
    }
}
