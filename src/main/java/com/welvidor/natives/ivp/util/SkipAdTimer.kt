/*
 * Counts down five seconds on a skip-ad button, relabeling it each tick, and notifies the listener
 * when time runs out. The countdown starts at construction, and the lifecycle observer cancels it
 * when the owner is destroyed.
 */
package com.welvidor.natives.ivp.util

import android.os.CountDownTimer
import android.widget.Button
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.resource.R

class SkipAdTimer(
    lifecycle: Lifecycle,
    val skipButton: Button,
) : DefaultLifecycleObserver {

    /**
     * Must be set through setListener before the five seconds end, or onFinish reads an
     * uninitialized lateinit and throws. The JvmName avoids a JVM clash with setListener.
     */
    lateinit var listener: OnSkipAdTimerListener
        @JvmName("assignListener") private set

    private val countDownTimer = object : CountDownTimer(5000, 1000) {
        override fun onFinish() {
            listener.onFinish()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Adds one so the label counts 5 down to 1 instead of 4 to 0. For example, 4999 ms
            // left gives 4 + 1 = 5.
            val second = millisUntilFinished / 1000 + 1
            skipButton.text = skipButton.context?.getString(R.string.splash_skip_ad, second)
        }
    }

    init {
        lifecycle.addObserver(this)
        countDownTimer.start()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Timber.i("Skip ad timer canceled")
        countDownTimer.cancel()
    }

    fun setListener(listener: OnSkipAdTimerListener) {
        this.listener = listener
    }

    interface OnSkipAdTimerListener {
        fun onFinish()
    }
}
