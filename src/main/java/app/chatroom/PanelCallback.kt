/*
 * Callback for the public chat layout's panel events, selected by js. Kind 0 serves onPanel and
 * receives the panel's View. Any other kind serves onNone and receives a Boolean.
 */
package app.chatroom

import android.view.View
import app.callback.CallbackHub
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.chat.PublicChatInsetsPaddingLayout
import com.welvidor.natives.ivp.chatroom.emotion.EmotionView

class PanelCallback(private val obj: PublicChatInsetsPaddingLayout, private val activity: RoomLayoutInitActivity, private val js: Int) : (Any?) -> Unit {
    override fun invoke(param1: Any?) {
        when (js) {
            0 -> {
                val view = param1 as View
                // The emoji button shows the keyboard icon whenever a panel opens. The emotion history
                // is loaded only for EmotionView.
                obj.inputBar.setEmojiIcon(false)
                obj.showPanel()
                if (view is EmotionView) {
                    activity.emotionViewModel.loadHistory()
                }
            }
            else -> {
                // The cast only checks that the argument is a Boolean; its value is not used.
                param1 as Boolean
                CallbackHub.logInfo()
                obj.dismissPanel()
                // Emotion history is saved on every dismissal, even though it is only loaded when
                // an EmotionView opens.
                activity.emotionViewModel.saveHistory()
            }
        }

    }
}
