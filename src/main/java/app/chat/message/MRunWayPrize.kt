/*
 * Row with a sender and a gift count. Callers supply the view type and border that getType and
 * getPayload return.
 */
package app.chat.message

import app.border2.MBorder

data class MRunWayPrize(
    val viewType: Int,
    val border: MBorder,
    val sender: MSender,
    val giftNum: Int,
    val isPrivate: Boolean,
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
