package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.e_2

/**
 * 免费礼物 019
 */
data class MFarm(
    override val viewType: Int = 19,
    override val border: MBorder = e_2.u(),
    val sender: MSender,
    val content: String
) : SequencedItem()
