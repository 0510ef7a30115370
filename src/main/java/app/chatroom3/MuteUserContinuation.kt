/*
 * Sends a mute request for targetUid in the current room and shows a toast when the response
 * result is 0. Failures and errors go through handleResult.
 */
package app.chatroom3

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.sdk.R
import app.network.error.handleResult
import app.ui2.ToastUtils

internal suspend fun LiveRoomViewModel.muteUserRequest(
    duration: Int,
    targetUid: String,
    reason: Int
) {
    // The flag after duration is 1 for a positive duration and 0 for zero or a negative value.
    val result = chatRepository.muteUser(
        roomId,
        currentUser.uid,
        null,
        duration,
        if (duration > 0) 1 else 0,
        0,
        reason,
        targetUid
    )
    when (result) {
        is HttpResult.Success -> {
            if (result.data.result == 0) {
                ToastUtils.showToastResource(R.string.imi_const_tip_nottalk_five_minute)
            }
        }

        is HttpResult.Failure -> handleResult(result)
        is HttpResult.Error -> handleResult(result)
    }
}
