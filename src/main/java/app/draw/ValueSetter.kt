/*
 * One callback class whose kind picks a state update, usable wherever a one-argument lambda is
 * expected. Most kinds cast the input to an expected type, store it in state and return Unit. Kind
 * 0 moves focus into the EditText held in state. Kinds 4 and 6 inflate a PlayerView, store it and
 * also return it. Kinds 5 and 7 detach the player and clear state. Kind 3 returns a
 * DisposeCallback built over state. A wrong input type for the kind throws ClassCastException.
 */
package app.draw

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import android.view.View
import android.view.ViewGroup
import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import androidx.media3.ui.PlayerView
import app.compose.DisposeCallback
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.profile.media.MediaUiModel

// kind selects which state update this callback performs
class ValueSetter(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val focusState = input as FocusState
                // Only gaining focus acts; losing focus does nothing. If no EditText is stored
                // yet, the event is ignored.
                if (focusState.isFocused) {
                    val view = state.value as EditText?
                    if (view != null) {
                        // Platform focus is requested on the view before the soft-input request.
                        view.requestFocus()
                        requestSoftInputRetry(view, 0)
                    }
                }
                return Unit
            }
            1 -> {
                state.value = input as MediaUiModel.Media
                return Unit
            }
            2 -> {
                state.value = input as View
                return Unit
            }
            3 -> {
                // Nothing is written here. The DisposeCallback receives the state together with
                // true, and is returned.
                return DisposeCallback(state, true)
            }
            4 -> {
                // The view is inflated without a parent and with attachToRoot false, so the caller
                // attaches the returned view. The same instance is also kept in state.
                val inflated = LayoutInflater.from(input as Context)
                    .inflate(R.layout.view_compose_player_view, null as ViewGroup?, false)
                val playerView = inflated as PlayerView
                state.value = playerView
                return playerView
            }
            5 -> {
                val playerView = input as PlayerView
                // The player is detached before the reference is dropped, so the view no longer
                // holds it once state is cleared.
                playerView.setPlayer(null)
                state.value = null as PlayerView?
                return Unit
            }
            6 -> {
                val inflated = LayoutInflater.from(input as Context)
                    .inflate(R.layout.view_compose_player_view, null as ViewGroup?, false)
                val playerView = inflated as PlayerView
                state.value = playerView
                return playerView
            }
            7 -> {
                val playerView = input as PlayerView
                playerView.setPlayer(null)
                state.value = null as PlayerView?
                return Unit
            }
            8 -> {
                // Kinds 8, 9, 12 to 16, 19 and 23 to 26 all store a String unchanged.
                state.value = input as String
                return Unit
            }
            9 -> {
                state.value = input as String
                return Unit
            }
            10 -> {
                // Kinds 10 and 11 store only the focused flag, not the FocusState itself.
                state.value = (input as FocusState).isFocused
                return Unit
            }
            11 -> {
                state.value = (input as FocusState).isFocused
                return Unit
            }
            12 -> {
                state.value = input as String
                return Unit
            }
            13 -> {
                state.value = input as String
                return Unit
            }
            14 -> {
                state.value = input as String
                return Unit
            }
            15 -> {
                state.value = input as String
                return Unit
            }
            16 -> {
                state.value = input as String
                return Unit
            }
            17 -> {
                // Kinds 17, 18 and 20 store the Boolean input as is.
                state.value = input as Boolean
                return Unit
            }
            18 -> {
                state.value = input as Boolean
                return Unit
            }
            19 -> {
                state.value = input as String
                return Unit
            }
            20 -> {
                state.value = input as Boolean
                return Unit
            }
            21 -> {
                // Kinds 21 and 22 keep the whole TextFieldValue, selection included, not just its
                // text.
                state.value = input as TextFieldValue
                return Unit
            }
            22 -> {
                val pair = input as TextFieldValue
                state.value = pair
                return Unit
            }
            23 -> {
                state.value = input as String
                return Unit
            }
            24 -> {
                state.value = input as String
                return Unit
            }
            25 -> {
                state.value = input as String
                return Unit
            }
            26 -> {
                state.value = input as String
                return Unit
            }
            else -> {
                // Any unlisted kind, such as 27 or -1, expects a String input.
                state.value = input as String
                return Unit
            }
        }
    }
}
