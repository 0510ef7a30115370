/*
 * Chat message row: sender, optional receiver, plain text or a ready-styled CharSequence, an
 * optional voice clip and display flags. getType returns viewType, which defaults to 0, and
 * getPayload returns the border.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

data class MChat(
    val viewType: Int = 0,
    val border: MBorder = AppHelpers.defaultBorder(),
    val sender: MSender,
    val receiver: ReceiverInfo? = null,
    val content: String,
    val customContent: CharSequence? = null,
    val flyText: Boolean = false,
    val whisper: Boolean = false,
    val norsatia: Boolean = false,
    val voice: MChatVoice? = null,
    var pauseAudio: Boolean = false,
    val isPrivate: Boolean = false,
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border
}
