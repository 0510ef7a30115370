package app.chatroom2

import com.welvidor.natives.ivp.chatroom.ui.ChatRoomWebChromeClient
import app.viewstate.FireBoxState
import app.viewstate.InitialState
import app.viewstate.ProgressState
import app.viewstate.TransientState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Another version's view-state mode (viewMode 1) of ViewStateHolder, moved out of it: nothing
 * constructs a ViewStateHolder, nothing calls getState or updateState, and the state types exist
 * nowhere.
 */
class ViewStateHolderUnused {

    val state: MutableStateFlow<Any> = MutableStateFlow<Any>(InitialState)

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
