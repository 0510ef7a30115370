package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.e_2

/**
 * 阳光奖励 011
 */
data class MSunlightPrize(
    override val viewType: Int = 11,
    override val border: MBorder = e_2.u(),
    val sender: MSender,
    val receiverNum: Int,
    val prizeNum: String
) : SequencedItem()
