package app.chatroom2

import app.chat.message.SequencedItem
import com.welvidor.natives.ivp.chatroom.ui.ChatRoomWebChromeClient
import app.viewstate.FireBoxState
import app.viewstate.InitialState
import app.viewstate.ProgressState
import app.viewstate.TransientState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds a message list, or a view state when [viewMode] is 1.
 */
class ViewStateHolder(viewMode: Int) {

    /**
     * Both modes share one Any-typed flow. Calling a method for the other mode fails with
     * ClassCastException.
     */
    val state: MutableStateFlow<Any> = when (viewMode) {
        1 -> MutableStateFlow<Any>(InitialState)
        else -> MutableStateFlow<Any>(emptyList<SequencedItem>())
    }

    fun addMessage(message: SequencedItem) {
        // A new list is built each time because StateFlow emits only when the new value differs by
        // equals.
        state.update { oldState ->
            when (oldState) {
                else -> (oldState as List<SequencedItem>) + message
            }
        }
    }

    /** Replaces the message list with [messages] (the room's broadcast history on entry). */
    fun updateBroadcast(messages: List<SequencedItem>) {
        state.value = messages
    }

    fun getState(): ChatRoomWebChromeClient {
        return state.value as ChatRoomWebChromeClient
    }

    fun updateState(other: ChatRoomWebChromeClient) {
        state.update { oldState ->
            oldState as ChatRoomWebChromeClient
            // A ProgressState is replaced only by one with a larger a, and a FireBoxState is never
            // replaced.
            when (oldState) {
                is TransientState, InitialState -> other
                is ProgressState -> {
                    if (other.a > oldState.a) {
                        other
                    } else {
                        oldState
                    }
                }
                is FireBoxState -> oldState
            }
        }
    }
}
