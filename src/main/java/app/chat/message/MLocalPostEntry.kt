/*
 * Chat list item for a locally created post showing content and the sender's avatar, with a
 * transparent border and view type 31 by default.
 */
package app.chat.message

import app.border2.MBorder
import com.bumptech.glide.AppHelpers

/**
 * @param avatarUrl The url of message sender avatar.
 */
data class MLocalPostEntry(
    val viewType: Int = TYPE,
    val border: MBorder = AppHelpers.transparentBorder(),
    private val content: String,
    private val avatarUrl: String,
    private val avatarId: Int?,
) : SequencedItem() {
    override fun getType(): Int = viewType
    override fun getPayload() = border
    /**
     * The fields are private, so these getters are the only reads; avatarId may be null.
     */
    fun getAvatarId() = avatarId

    fun getAvatarUrl() = avatarUrl

    fun getContent() = content

    companion object {
        private const val TYPE = 31
    }
}
