/*
 * One-second countdown used by two screens, with the constructor choosing which. Mode 0 drives the
 * button held in an IxnoNorBinding for LiveCountdownAlertDialog, and mode 1 drives the
 * spot-activity clock of RoomLayoutInitActivity. Each constructor stores mode, target and host.
 * onTick and onFinish then cast target and host back to the types that constructor took, so each
 * pair is only valid with its own mode.
 */
package com.welvidor.natives.ivp.chatroom.ui

import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import com.welvidor.natives.ivp.chatroom.RoomLayoutInitActivity
import com.welvidor.natives.ivp.sdk.R
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import app.callback.CallbackHub
import app.ixnonor.ui.IxnoNorBinding

class CountdownTimer : CountDownTimer {

    private val mode: Int
    private val target: Any
    private val host: Any

    constructor(binding: IxnoNorBinding, dialog: LiveCountdownAlertDialog, millisInFuture: Long) : super(millisInFuture, 1000) {
        mode = 0
        target = binding
        host = dialog
    }

    constructor(millisInFuture: Long, totalDurationHolder: Ref.LongRef, activity: RoomLayoutInitActivity) : super(millisInFuture, 1000) {
        mode = 1
        target = totalDurationHolder
        host = activity
    }

    override fun onTick(millisUntilFinished: Long) {
        when (mode) {
            0 -> {
                // Rounds the remainder up for display: 4,998 ms left gives toSeconds 4 plus 1, so
                // the label ends in （5）.
                val countdownTime = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1
                val button = (target as IxnoNorBinding).x as Button

                button.text = (host as LiveCountdownAlertDialog).getString(R.string.imi_common_button_ok) + "（" + countdownTime + "）"
            }

            else -> {
                val totalDurationHolder = target as Ref.LongRef
                val activity = host as RoomLayoutInitActivity

                // Counts elapsed time upward by one interval per tick while the timer itself
                // counts down. spotActivityFormatter must be set before the first tick, or the !!
                // throws.
                totalDurationHolder.element += 1000
                activity.binding.spotActivityTime.text = activity.spotActivityFormatter!!.format(totalDurationHolder.element)
            }
        }
    }

    override fun onFinish() {
        when (mode) {
            0 -> {
                CallbackHub.logInfo()

                val button = (target as IxnoNorBinding).x as Button
                button.isEnabled = true

                button.text = (host as LiveCountdownAlertDialog).getString(R.string.imi_common_button_ok)
            }

            else -> {
                val activity = host as RoomLayoutInitActivity
                activity.binding.spotActivityLayout.visibility = View.GONE
                // Clears the activity's reference so it no longer holds a finished timer.
                activity.spotActivityCountdownTimer = null
            }
        }
    }
}
