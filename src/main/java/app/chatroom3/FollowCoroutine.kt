/*
 * Follows an anchor for the current user; on success it shows a toast, marks the anchor as
 * followed in two places, then runs the caller's callback.
 */
package app.chatroom3

import app.bindings.ChatUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import app.network.error.handleResult
import app.ui2.ToastUtils

suspend fun LiveRoomViewModel.followAnchor(anchorId: Int, action: () -> Unit) {
    val result = giftRepository.follow(currentUser.uid, anchorId)
    if (result is HttpResult.Success) {
        ToastUtils.showToastText("关注成功！主播开播您会收到消息提醒！")
        IvpCommonUtils.focusHost(anchorId, true)
        ChatUtils.addFocus(anchorId.toString())
        action.invoke()
    } else {
        // Failures and errors skip the callback.
        result.handleResult()
    }
}
