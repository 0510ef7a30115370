/*
 * Chat list item for a receiver kicked by a sender; border has no default, so every caller must
 * supply one.
 */
package app.chat.message

import app.border2.MBorder

data class MKick(
    val viewType: Int = TYPE,
    val border: MBorder,
    val sender: MSender,
    val receiver: ReceiverInfo,
    val useSkill: Boolean,
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border

    companion object {
        private const val TYPE = 3
    }
}
