/*
 * Holds one host-award chat item with a sender, a star level and an untyped mission list.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

/**
 * 主持人发奖
 */
data class MPelnoRex(
    val viewType: Int = 2,
    val border: MBorder = AppHelpers.defaultBorder(),
    val sender: MSender,
    val starLevel: Int,
    val missionList: List<Any>
) : SequencedItem() {
    /**
     * Returns viewType, 2 by default.
     */
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
