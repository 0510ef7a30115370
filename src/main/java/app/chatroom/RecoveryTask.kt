package app.chatroom

import com.welvidor.ivp.core.util.ToastUtil
import com.welvidor.natives.ivp.sdk.R

/** A room notice run on the UI thread; kind 2: the server dropped the room (room message type 7). */
class RecoveryTask(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> ToastUtil.showShortResource(R.string.imi_room_tip_disconnected)
        }
    }
}
