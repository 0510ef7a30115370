/*
 * Row linking sender, receiver and a seal id. The caller-chosen view type and border are returned
 * by getType and getPayload.
 */
package app.chat.message

import app.border2.MBorder

data class MSeal(
    val viewType: Int,
    val border: MBorder,
    val sender: MSender,
    val receiver: ReceiverInfo,
    val sealId: Int,
    val isPrivate: Boolean,
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
