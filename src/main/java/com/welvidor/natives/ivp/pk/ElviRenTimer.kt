/*
 * Counts down a fixed number of seconds in one-second ticks and calls the listener on each tick.
 * It starts as soon as it is constructed and cancels itself when the observed lifecycle is
 * destroyed. Nothing is signalled when it finishes.
 */
package com.welvidor.natives.ivp.pk

import android.os.CountDownTimer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.welvidor.ivp.core.util.Timber

class ElviRenTimer(
    lifecycle: Lifecycle,
    durationSeconds: Long,
) : DefaultLifecycleObserver {
    /**
     * Must be set before the first tick is delivered, or onTick throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: OnPLkLockTimerListener

    /**
     * Seconds are converted to milliseconds, so a duration of 10 gives 10,000 ms with a tick every
     * 1,000 ms.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(durationSeconds * 1000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            listener.onTick2()
        }

        override fun onFinish() {}
    }

    init {
        lifecycle.addObserver(this)
        countDownTimer.start()
    }

    fun setListener(listener: OnPLkLockTimerListener) {
        this.listener = listener
    }

    /**
     * 取消PK锁定倒计时
     */
    fun cancelTimer() {
        Timber.log("pk lock timer canceled")
        countDownTimer.cancel()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        cancelTimer()
    }

    interface OnPLkLockTimerListener {
        fun onTick2()
    }
}
