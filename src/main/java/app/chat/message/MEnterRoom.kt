/*
 * Holds one room-entry chat item; unlike most sibling items, its border has no default and must be
 * passed in.
 */
package app.chat.message

import app.border2.MBorder

/**
 * 欢迎用户 008
 */
data class MEnterRoom(
    val viewType: Int = 8,
    val border: MBorder,
    val sender: MSender,
    val myUid: Int,
    val carUrl: String,
    val cqjSkill: Boolean
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
