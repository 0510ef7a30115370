/*
 * Counts down in one-second ticks and writes the remaining time to godWealthTime in milliseconds,
 * not seconds, ending at 0.
 */
package com.welvidor.natives.ivp.chatroom.gift

import android.os.CountDownTimer

class GodWealthCountDownTimer(
    millisInFuture: Long,
    private val model: RoomGiftViewModel,
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        model.godWealthTime.value = millisUntilFinished
    }

    override fun onFinish() {
        model.godWealthTime.value = 0L
    }

}
