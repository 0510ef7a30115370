package app.chat.message

import app.border2.MBorder

/**
 * 欢迎用户 008
 */
data class MEnterRoom(
    override val viewType: Int = 8,
    override val border: MBorder,
    val sender: MSender,
    val myUid: Int,
    val carUrl: String,
    val cqjSkill: Boolean
) : SequencedItem()
