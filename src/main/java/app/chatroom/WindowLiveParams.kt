/*
 * Holds a live window's host id, room id and play URL.
 */
package app.chatroom

data class WindowLiveParams(
    val hostId: Int,
    val roomId: String,
    val playUrl: String,
)
