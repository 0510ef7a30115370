/*
 * Counts down in one-second ticks and writes the remaining whole seconds to the view model's
 * annualPropTime, ending at 0.
 */
package com.welvidor.natives.ivp.chatroom.gift

import android.os.CountDownTimer

/**
 * 年度额外道具倒计时，按秒更新剩余时间
 */
class AnnualExtraPropCountDownTimer(
    millisInFuture: Long,
    private val model: RoomGiftViewModel
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 2999 ms left shows as 2.
        model.annualPropTime.value = millisUntilFinished / 1000
    }

    override fun onFinish() {
        model.annualPropTime.value = 0L
    }
}
