package app.chat.message

import app.border2.MBorder

/**
 * 禁言 004
 */
data class MShut(
    override val viewType: Int = 4,
    override val border: MBorder,
    val sender: MSender,
    val receiver: ReceiverInfo,
    val useSkill: Boolean,
    val recover: Boolean
) : SequencedItem()
