package app.chatroom2

import androidx.annotation.ColorRes
import com.welvidor.natives.ivp.sdk.R

/** Whose annual buff a RoomAnnualBuff is: the viewer's own, or the room's; [color] backs its badge. */
enum class Event(@ColorRes val color: Int) {
    USER(R.color.annual_room_buff_rate_user_bg),
    ROOM(R.color.annual_room_buff_rate_room_bg),
}
