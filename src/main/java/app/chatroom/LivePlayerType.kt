package app.chatroom

/**
 * The players a live room can play its stream with; [label] is the name the debug settings show.
 */
enum class LivePlayerType(val label: String) {
    Zego("Zego"),
    Exo("ExoPlayer"),
}
