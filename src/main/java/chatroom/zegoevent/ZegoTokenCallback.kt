/*
 * Forwards a received token to the room activity's loginRoom; every mode makes the same call.
 */
package chatroom.zegoevent

import com.welvidor.natives.ivp.chatroom.zegoplayer.ZegoLiveRoomActivity

class ZegoTokenCallback(val activity: ZegoLiveRoomActivity, val mode: Int) :
    (String) -> Unit {
    override fun invoke(token: String) = when (mode) {
        0 -> activity.loginRoom(token)

        else -> activity.loginRoom(token)
    }
}
