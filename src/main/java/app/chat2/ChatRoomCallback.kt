package app.chat2

/** The chat room's callback for a text the user sends from the room's input bar. */
interface ChatRoomCallback {
    fun onMessageSend(text: String)
}
