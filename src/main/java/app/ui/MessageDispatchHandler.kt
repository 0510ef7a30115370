package app.ui

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.chatroom.GiftBarController
import app.chatroom.RoomMessageHandler
import app.live.animation.FileDownloader

/**
 * One handler class for several owners; kind says which owner it was built for, and
 * handleMessage casts owner to that type.
 * - 0: a marquee text view; what 0 (a text was queued) shows the view and redraws it, and the
 *   redraw starts the scroll, which takes the queued text.
 * - 2: RoomMessageHandler; what 1 (a gift effect ended) starts the head of the gift queue.
 * - 3: GiftBarController; what 0 (a combo timer tick) shows the next queued combo count on the
 *   bar, any other what is the view id of a gift bar to remove.
 * - 4: FileDownloader; what 1 (every file is on disk) tells its listener.
 */
class MessageDispatchHandler(
    @JvmField val owner: Any,
    looper: Looper,
    @JvmField val kind: Int,
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        when (kind) {
            0 -> {
                if (msg.what == 0) {
                    val view = owner as View
                    view.visibility = View.VISIBLE
                    view.invalidate()
                }
            }
            2 -> {
                val room = owner as RoomMessageHandler
                if (Thread.currentThread().isInterrupted || msg.what != 1) {
                    return
                }
                // Until Cocos is ready the queue is left as it is; a later play-over message
                // starts its head.
                if (!room.roomActivity.mRoomC2dxUtils.isCocosReady) {
                    return
                }
                // The started effect stays at the head of the queue until its end removes it.
                val next = room.giftPlayStack.firstOrNull()
                if (next == null) {
                    Log.e("gift", "==> no more gift to play...")
                    return
                }
                // When the luxury view has to change mode first, the effect waits for the rebuilt
                // view instead of starting now.
                if (!room.handleCocosGift(next)) {
                    room.mPlayThread = next
                    Thread(next, "giftThread").start()
                }
            }
            3 -> {
                val controller = owner as GiftBarController
                val pending = controller.pending
                if (msg.what == 0 && pending.isNotEmpty()) {
                    // A count arriving cancels the bar's pending removal.
                    removeMessages(controller.giftBar?.hashCode() ?: 0)
                    controller.giftBar?.setLianSongTime(pending[0] as Int)
                    pending.removeAt(0)
                    // After the last queued count the timer stops and the bar goes 3 s later.
                    if (pending.isEmpty()) {
                        controller.timer?.cancel()
                        sendEmptyMessageDelayed(controller.giftBar?.hashCode() ?: 0, 3000)
                    }
                } else {
                    // A bar's view id is its hashCode, so the message code finds the bar.
                    val bar = controller.activity.findViewById<LinearLayout>(msg.what) ?: return
                    (bar.parent as ViewGroup).removeView(bar)
                    // The combo state is reset only when the tracked bar goes.
                    if (controller.giftBar === bar) {
                        controller.giftBar = null
                        pending.clear()
                    }
                }
            }
            4 -> {
                if (msg.what == 1) {
                    (owner as FileDownloader).listener.onUpdate()
                }
            }
        }
    }
}
