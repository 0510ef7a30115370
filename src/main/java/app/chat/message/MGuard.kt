/*
 * Holds one guard chat item; its MSender field is named user rather than sender, and guardType is
 * numeric.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

/**
 * 守护 017
 */
data class MGuard(
    val viewType: Int = 17,
    val border: MBorder = AppHelpers.defaultBorder(),
    val user: MSender,
    val guardType: Int
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
