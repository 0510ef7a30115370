package app.chatroom

import app.love.LoveActionListener
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity

/**
 * 房间操作回调
 */
class ActivityEventAdapter(private val target: Any, private val flag: Boolean) :
    LoveActionListener {

    override fun onItemAction(text: String, gift: Int) {
        RoomLayoutInitActivity.onLoveDialogShown(
            target as RoomLayoutInitActivity,
            flag,
            text,
            gift
        )
    }
}
