package app.chatroom2

import com.welvidor.natives.ivp.message.MessageType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds a message list. Another version's view-state mode ([viewMode] 1) stands in ViewStateHolderUnused.
 */
class ViewStateHolder(viewMode: Int) {

    /**
     * An Any-typed flow; the message methods cast it to the list, so any other value fails with
     * ClassCastException.
     */
    val state: MutableStateFlow<Any> = when (viewMode) {
        else -> MutableStateFlow<Any>(emptyList<MessageType>())
    }

    fun addMessage(message: MessageType) {
        // A new list is built each time because StateFlow emits only when the new value differs by
        // equals.
        state.update { oldState ->
            when (oldState) {
                else -> (oldState as List<MessageType>) + message
            }
        }
    }

    /** Replaces the message list with [messages] (the room's broadcast history on entry). */
    fun updateBroadcast(messages: List<MessageType>) {
        state.value = messages
    }
}
