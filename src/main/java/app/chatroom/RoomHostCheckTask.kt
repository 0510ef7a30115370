/*
 * Runs one room coroutine on the activity, chosen by kind. Kind 0 navigates at once if the host is
 * already followed, and otherwise asks the user to follow first. Kind 1 sends a game token to the
 * game side. Kinds 2, 3 and any other kind wait first; kind 2 then dismisses the follow popup,
 * kind 3 shows a fixed toast and closes the game-waiting popup, and any other kind shows a network
 * dialog. Cancelling the job during its delay skips what would follow.
 */
package app.chatroom

import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.sdk.R
import app.ui.AlertDialogBuilder
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds
import org.json.JSONObject

/** One of several room coroutines, chosen by [kind]. */
class RoomHostCheckTask(
    private val kind: Int,
    private val activity: RoomLayoutInitActivity,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val followed = activity.mRoomViewModel.isFollowingHost(activity.mHostId)
                if (followed) {
                    activity.navPost()
                } else {
                    activity.showFollowHostDialogWhenNavPost()
                }
            }
            1 -> {
                // A null response ends the task without sending any message.
                val response = activity.mRoomViewModel.queryGameToken(activity.mRoomViewModel.hostPager)
                    ?: return
                val giftNum = response.giftNum
                val jSONObject = JSONObject()
                jSONObject.put("sendTo", "gameRE")
                jSONObject.put("msgType", 0)
                // The response's giftNum value is sent as the game token.
                jSONObject.put("gameToken", giftNum)
                activity.sendC2dxMessage(jSONObject)
            }
            2 -> {
                delay(3000.milliseconds)
                activity.followHostPopup?.dismiss()
            }
            3 -> {
                // 50,000 ms is 50 s of waiting before the toast and dismiss run.
                delay(50000L.milliseconds)
                app.ui2.ToastUtils.showToast("主播可能暂忙，对您发起的游戏请求暂未回应，您可以稍后再发起游戏请求，我们不会扣除您账号的金豆。")
                activity.interactiveGameWaitingPopup?.dismiss()
            }
            else -> {
                delay(10000L.milliseconds)
                val builder = AlertDialogBuilder(activity)
                builder.message = "网络连接已断开，请检查当前网络是否可用"
                builder.setPositiveButton(R.string.imi_common_button_ok, null)
                activity.networkDisconnectedDialog = builder.create()
                activity.networkDisconnectedDialog?.show()
                // Clears the activity's handle to this job once the dialog is shown.
                activity.delayShowNetworkDisconnectedDialogJob = null
            }
        }
    }
}
