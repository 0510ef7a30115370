/*
 * Counts down tillTime milliseconds in one-second ticks, writing the remaining time to the
 * LivePkView label, and writes the finish string when done.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.os.CountDownTimer
import com.welvidor.natives.ivp.sdk.R
import java.text.SimpleDateFormat
import java.util.Date

internal class PkCountDownTimer(
    private val date: Date,
    private val dateFormat: SimpleDateFormat,
    private val pkView: LivePkView,
    tillTime: Long,
) : CountDownTimer(tillTime, 1000L) {

    override fun onFinish() {
        pkView.setCountdownText(pkView.context.getString(R.string.pk_finish_time))
    }

    override fun onTick(millisUntilFinished: Long) {
        // The remaining milliseconds become an epoch time, so the formatter's time zone affects
        // the shown text.
        date.time = millisUntilFinished
        pkView.setCountdownText(dateFormat.format(date))
    }

}
