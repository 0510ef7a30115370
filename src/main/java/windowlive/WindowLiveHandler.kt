package windowlive

import com.welvidor.ivp.core.widget.CustomAlertDialog
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.sdk.R

/**
 * The room's exit hint about the floating live window (the room shows it at most once a day):
 * confirming leaves the room through the given exit; cancelling stays.
 */
class WindowLiveHandler(private val activity: RoomLayoutInitActivity) {

    fun showWindowLiveHint(onExit: () -> Unit) {
        CustomAlertDialog.Builder(activity)
            .setMessage("在直播设置中开启小窗播放，退出直播间后可继续观看。")
            .setPositiveButton("退出直播间") { _, _ -> onExit() }
            .setNegativeButton(R.string.imi_common_button_cancel) { _, _ -> }
            .create().show()
    }
}
