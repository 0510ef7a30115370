package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.e_2

/**
 * 系统通知 005
 */
data class MSystemConcat(
    override val viewType: Int = 5,
    override val border: MBorder = e_2.u(),
    val prefix: SystemConcatPart,
    val parts: List<Any>,
    val fireLevelUpgrade: Boolean
) : SequencedItem()
