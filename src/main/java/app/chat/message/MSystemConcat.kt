/*
 * Holds one system notice made of a styled SystemConcatPart prefix followed by an untyped list of
 * parts, plus fire-level-upgrade and broadcast flags that are both false by default.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

/**
 * 系统通知 005
 */
data class MSystemConcat(
    val viewType: Int = 5,
    val border: MBorder = AppHelpers.defaultBorder(),
    val prefix: SystemConcatPart,
    val parts: List<Any>,
    val fireLevelUpgrade: Boolean = false,
    val isForBroadcast: Boolean = false
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
