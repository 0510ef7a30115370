/*
 * Sends a room command for the current user with the flag false and, on success, toasts the
 * adapted SimpleResult message.
 */
package app.chatroom3

import com.welvidor.ivp.core.api.model.SimpleResult
import com.welvidor.ivp.core.api.model.adaptedMessage
import com.welvidor.natives.ivp.common.bean.HttpResult
import app.network.error.handleResult
import app.ui2.ToastUtils

suspend fun LiveRoomViewModel.requestRoomCommand() {
    val result = gameConfigRepository.sendRoomCommand(currentUser.uid, roomId, false) as HttpResult<*>
    if (result is HttpResult.Success) {
        // The cast relies on sendRoomCommand returning SimpleResult data on success.
        ToastUtils.showToastText((result.data as SimpleResult).adaptedMessage())
    } else {
        result.handleResult()
    }
}
