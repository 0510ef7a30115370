/*
 * Chat list item for a system announcement made of a colored tag, a prefix and an untyped list of
 * prize names, with view type 29.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

data class MNorsatiaSystem(
    val viewType: Int = TYPE,
    val border: MBorder = AppHelpers.transparentBorder(),
    val tag: String,
    val tagColor: Int,
    val prefix: String,
    val prizeNames: ArrayList<*>,
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border

    companion object {
        private const val TYPE = 29
    }
}
