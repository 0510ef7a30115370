/*
 * Callback that ignores js. It stores its Boolean argument as the fly_text_hint preference,
 * launches sendFlyText with content in the room view model's scope, and returns Unit.
 */
package app.chatroom

import androidx.lifecycle.viewModelScope
import app.chatroom3.sendFlyText
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import kotlinx.coroutines.launch

/**
 * js needs a Boolean and returns Unit.
 */
class RoomCallback(private val activity: RoomLayoutInitActivity, private val content: String, private val js: Int) : (Any?) -> Any? {
    override fun invoke(param1: Any?): Any? {
        return when (js) {
            else -> {
                val turnOn = param1 as Boolean
                activity.apply {
                    mRoomViewModel.run {
                        val editor = preferences.edit()
                        editor.putBoolean("fly_text_hint", turnOn)
                        // apply writes the preference asynchronously, so the send below does not
                        // wait for the write.
                        editor.apply()

                        viewModelScope.launch { sendFlyText(content) }
                    }
                }
                Unit
            }
        }
    }
}
