/*
 * Holds one mute chat item from a sender to a ReceiverInfo, with useSkill and recover flags; the
 * border must be supplied.
 */
package app.chat.message

import app.border2.MBorder

/**
 * 禁言 004
 */
data class MShut(
    val viewType: Int = 4,
    val border: MBorder,
    val sender: MSender,
    val receiver: ReceiverInfo,
    val useSkill: Boolean,
    val recover: Boolean
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
