package app.chatroom

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.ActionTimerTask
import app.ui.MessageDispatchHandler
import app.ui2.DimensionUtil
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.ui.BottomUserGiftBar
import java.util.Timer

/**
 * 送礼栏管理
 */
class GiftBarController(mAct: RoomLayoutInitActivity) {

    val activity: Activity = mAct
    var senderId = 0
    var timer: Timer? = null
    val pending = arrayListOf<Any>()
    var giftBar: BottomUserGiftBar? = null
    var giftId = 0
    /**
     * The handler is bound to the main looper, so its messages are handled on the UI thread.
     */
    val handler = MessageDispatchHandler(this, Looper.getMainLooper(), 3)

    /**
     * Shows a bar for [nickname]'s gift of [giftNum] at the bottom of the room, [bottomInset] above
     * the bottom edge; it goes 3 s later. While a bar with a combo ([lianSongTime] > 0) is up, the
     * same sender's same gift only queues its combo count, shown one every 333 ms (ActionTimerTask
     * 2, handler kind 3); other gifts are dropped until it goes.
     */
    fun showBottomGiftBar(bottomInset: Int, senderUid: Int, giftId: Int, lianSongTime: Int, nickname: String, giftNum: Int) {
        if (giftBar == null) {
            val bar = BottomUserGiftBar(activity)
            bar.setContent("$nickname 送出${giftNum}个礼物")
            // A bar's view id is its hashCode, so the handler's removal message finds it.
            bar.id = bar.hashCode()
            if (lianSongTime > 0) {
                giftBar = bar
                senderId = senderUid
                this.giftId = giftId
            }
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            params.bottomMargin = DimensionUtil.dpToPx(50) + bottomInset
            (activity as RoomLayoutInitActivity).fullScreenContainer().addView(bar, params)
            handler.sendEmptyMessageDelayed(bar.id, 3000)
        } else if (senderId == senderUid && this.giftId == giftId && lianSongTime > 0) {
            pending.add(lianSongTime)
            // The timer starts with the first queued count; the bar's removal waits for the queue.
            if (pending.size == 1) {
                handler.removeMessages(giftBar?.hashCode() ?: 0)
                timer = Timer().apply { schedule(ActionTimerTask(2, this@GiftBarController), 300, 333) }
            }
        }
    }
}
