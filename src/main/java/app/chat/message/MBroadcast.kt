/*
 * Broadcast row carrying a sender nickname, text and time, with view type 21 and a transparent
 * border returned as its payload by default.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

data class MBroadcast(
    val viewType: Int = 21,
    val border: MBorder = AppHelpers.transparentBorder(),
    val senderNickname: String,
    val content: String,
    val time: String
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
