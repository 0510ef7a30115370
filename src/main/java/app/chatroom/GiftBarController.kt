package app.chatroom

import android.app.Activity
import android.os.Looper
import app.ui.MessageDispatchHandler
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.chatroom.ui.BottomUserGiftBar
import java.util.Timer

/**
 * 送礼栏管理
 */
class GiftBarController(mAct: RoomLayoutInitActivity) {

    val activity: Activity = mAct
    var intervalMs = 0
    var timer: Timer? = null
    val pending = arrayListOf<Any>()
    var giftBar: BottomUserGiftBar? = null
    var retryCount = 0
    /**
     * The handler is bound to the main looper, so its messages are handled on the UI thread.
     */
    val handler = MessageDispatchHandler(this, Looper.getMainLooper(), 3)
}
