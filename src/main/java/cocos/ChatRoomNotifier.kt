package cocos

import app.gift2.AnimationPlayer
import app.ui2.LogHolder
import cn.quavevo.shawn.C2dxManager

/**
 * The gift animation engine's events for the conversation's [AnimationPlayer]: the end of an
 * animation starts the next queued one (message 0), the engine's destroy stops it (message 1).
 */
class ChatRoomNotifier(private val player: AnimationPlayer) : C2dxManager.C2DxEngineEventListener {
    override fun onEngineEvent(eventType: Int, param: Int) {
        when (eventType) {
            1 -> player.handler.sendEmptyMessage(1)
            2 -> player.handler.sendEmptyMessage(0)
            else -> LogHolder.d("unknown event type", eventType)
        }
    }

    override fun onMessageReceived(msgType: Int, param: Any?) {
    }
}
