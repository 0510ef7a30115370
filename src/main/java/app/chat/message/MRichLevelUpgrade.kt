/*
 * Rich-level row for a user. View type and border have no defaults, so every caller must pass
 * them.
 */
package app.chat.message

import app.border2.MBorder

data class MRichLevelUpgrade(
    val viewType: Int,
    val border: MBorder,
    val user: MSimpleUser,
    val richLevel: Int,
    val isPrivate: Boolean,
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
