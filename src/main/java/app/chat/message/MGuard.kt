package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.e_2

/**
 * 守护 017
 */
data class MGuard(
    val viewType: Int = 17,
    val border: MBorder = e_2.u(),
    val user: MSender,
    val guardType: Int
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
