/*
 * Shows a countdown that ticks each second until just before midnight today, formatted as hours,
 * minutes and seconds. showCountdown inflates the layout, starts the timer and makes the view
 * visible. The view acts as a lifecycle observer so that onDestroy can cancel the timer. It only
 * receives these callbacks if it is added to a lifecycle.
 */
package com.welvidor.natives.ivp.chatroom.ui.dialog

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welvidor.natives.ivp.sdk.databinding.ViewRankPackBinding
import java.util.Calendar
import util.Logger

class RankPackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0), DefaultLifecycleObserver {

    /**
     * This is assigned only in showCountdown, so any read before that call throws.
     */
    lateinit var binding: ViewRankPackBinding

    private var timer: CountDownTimer? = null

    fun showCountdown() {
        binding =
            ViewRankPackBinding.inflate(LayoutInflater.from(context), this, true)

        // For example, at 22:00:00.000 the target is 23:59:59.999, which leaves 7,199,999 ms.
        val millisFutureInFuture = getTomorrowZeroOClockTimeMillis() - System.currentTimeMillis()
        timer = object : CountDownTimer(millisFutureInFuture, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                // For example, 3725 seconds left formats as 01:02:05. Hours are not wrapped at 24.
                binding.rankPackCountdown.text =
                    "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
            }

            // When the timer ends, the last displayed text stays as it is.
            override fun onFinish() {}
        }.start()

        visibility = View.VISIBLE
    }

    /**
     * Sets today's hour, minute and second to 23:59:59, then adds 999 ms on top of the millisecond
     * field carried over from the current time.
     */
    private fun getTomorrowZeroOClockTimeMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.add(Calendar.MILLISECOND, 999)
        val time = calendar.time
        Logger.i("${calendar.timeInMillis}   $time")
        return calendar.timeInMillis
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger.i("onDestroy")
        // Stops the ticks so they no longer update the binding after the owner is destroyed.
        timer?.cancel()
    }

}
