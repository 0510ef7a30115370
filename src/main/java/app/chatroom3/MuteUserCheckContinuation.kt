package app.chatroom3

import com.welvidor.natives.emotion.LoggedInUserPrefs
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.sdk.R
import app.network.error.handleResult
import app.ui2.ToastUtils

internal suspend fun LiveRoomViewModel.muteUserCheck(
    loggedInUserPrefs: LoggedInUserPrefs,
    message: String,
    toUserId: Int
) {
    val phone = loggedInUserPrefs.basicInfo.mobile
    // Users with no bound phone and a VIP level below 4 get the bind dialog, and nothing is sent.
    if (phone.isNullOrEmpty() && loggedInUserPrefs.basicInfo.vipLevel < 4) {
        eventFlow.emit(LiveRoomUiEvent.ShowPhoneBindDialog)
        return
    }
    // The room's chat send (ACID 2362); the act argument is 1 for a positive receiver id and 0
    // otherwise.
    val result = chatRepository.sendMessage(
        this.roomId,
        loggedInUserPrefs.uid,
        message,
        toUserId,
        if (toUserId > 0) 1 else 0
    )
    when (result) {
        is HttpResult.Success -> {
            // The toast appears only when the response result is 0 (the sender may not talk).
            if (result.data.result == 0) {
                ToastUtils.showToastResource(R.string.imi_const_tip_nottalk_five_minute)
            }
        }

        is HttpResult.Failure -> handleResult(result)
        is HttpResult.Error -> handleResult(result)
    }
}
