/*
 * Drives a room view model's new-user draw countdown, pushing the remaining milliseconds into it
 * on each one-second tick.
 */
package com.welvidor.natives.ivp.chatroom.viewmodel

import android.os.CountDownTimer

class NewUserOneYuanDrawTimer(
    millisInFuture: Long,
    private val viewModel: RoomViewModel,
) : CountDownTimer(millisInFuture, 1000) {
    /**
     * At expiry, the count reads zero before the draw state is updated.
     */
    override fun onFinish() {
        viewModel.newUserDrawCountDown.value = 0L
        viewModel.roomCommonInfo.value = false
        viewModel.updateNewUserDrawState(true)
    }

    override fun onTick(millisUntilFinished: Long) {
        viewModel.newUserDrawCountDown.value = millisUntilFinished
    }
}
