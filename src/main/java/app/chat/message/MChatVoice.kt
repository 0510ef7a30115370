/*
 * Voice clip on a chat message: message id, audio url and duration.
 */
package app.chat.message

data class MChatVoice(
    val msgId: Int,
    val url: String,
    val duration: Int
)
