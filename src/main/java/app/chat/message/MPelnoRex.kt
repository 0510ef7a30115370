package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.e_2

/**
 * 主持人发奖
 */
data class MPelnoRex(
    override val viewType: Int = 2,
    override val border: MBorder = e_2.u(),
    val sender: MSender,
    val starLevel: Int,
    val missionList: List<Any>
) : SequencedItem()
