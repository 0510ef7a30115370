/*
 * Runs one room event chosen by kind: 1 reports a user achievement to the listener, while 0 and
 * every other value call onKickShut with 2 or 1 and the unicode-decoded name and text.
 */
package app.chatroom

import com.welvidor.natives.ivp.common.util.IvpCommonUtils

/**
 * 房间回调 - 房间消息
 */
class RoomCallbackRunnable(
    private val receiver: RoomMessageHandler,
    private val name: String?,
    private val text: String?,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                receiver.roomActivity.onKickShut(
                    2,
                    IvpCommonUtils.unicodeToString(name),
                    IvpCommonUtils.unicodeToString(text),
                )
            }

            1 -> {
                // name and text must be non-null here or !! throws; nothing runs when listener is
                // null.
                receiver.listener?.onUserAchieve(name!!, text!!)
            }

            else -> {
                receiver.roomActivity.onKickShut(
                    1,
                    IvpCommonUtils.unicodeToString(name),
                    IvpCommonUtils.unicodeToString(text),
                )
            }
        }
    }
}
