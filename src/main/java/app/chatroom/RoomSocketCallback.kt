/*
 * Forwards socket messages and connection-state changes to the activity. stopGiftPlayback trims
 * the activity's mGiftPlayStack and then reports that gift playback is over.
 */
package app.chatroom

import app.callback.CallbackHub
import app.chat7.ChatCallback
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity

/**
 * Socket 回调接口，转发到 RoomLayoutInitActivity 的方法
 */
class RoomSocketCallback(val activity: RoomLayoutInitActivity) : ChatCallback {

    override fun onMessage(msg: String) {
        activity.onSocketMessage(msg)
    }

    override fun onConnectionChanged(isConnected: Boolean) {
        // 存储连接状态
        activity.chatConnected = isConnected
    }

    fun stopGiftPlayback() {
        CallbackHub.logInfo()
        // An empty stack does nothing, and onGiftPlayOver is not called.
        if (activity.mGiftPlayStack.isNotEmpty()) {
            // While the CC game is playing, the whole stack is cleared before the gift-view calls;
            // otherwise only the head entry is removed.
            if (activity.isCCGamePlaying()) {
                activity.mGiftPlayStack.clear()
                activity.mSVGAGiftView.d()
                activity.stopSvgaAudio()
                activity.mp4GiftView.l()
                with(activity) { mp4GiftView.hide() }
            } else {
                activity.mGiftPlayStack.removeAt(0)
            }
            activity.onGiftPlayOver()
        }
    }
}
