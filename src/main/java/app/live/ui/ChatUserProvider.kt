package app.live.ui

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity

/**
 * What the room's input bar reaches through its listener: the room screen itself, and the
 * global-speaker text to send as a broadcast.
 */
interface ChatUserProvider {
    val provideActivity: RoomLayoutInitActivity

    fun onMessageSend(text: String)
}
