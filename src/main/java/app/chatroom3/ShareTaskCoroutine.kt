/*
 * Posts the anchor task as a type 8 chat message in the current room and toasts according to the
 * returned result field.
 */
package app.chatroom3

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.sdk.R
import app.network.error.handleResult
import app.ui2.ToastUtils

suspend fun LiveRoomViewModel.shareAnchorTask() {
    val result = chatRepository.sendMessage(roomId, currentUser.uid, "主播任务", type = 8)
    if (result is HttpResult.Success) {
        // Result 0 toasts a string resource and 1 a text; other values show nothing.
        if (result.data.result == 0) {
            ToastUtils.showToastResource(R.string.imi_const_tip_nottalk_five_minute)
        } else if (result.data.result == 1) {
            ToastUtils.showToastText("分享成功！")
        }
    } else {
        result.handleResult()
    }
}
