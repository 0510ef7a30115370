package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.e_2

/**
 * 主持人发奖
 */
data class MPelnoRex(
    val viewType: Int = 2,
    val border: MBorder = e_2.u(),
    val sender: MSender,
    val starLevel: Int,
    val missionList: List<Any>
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
