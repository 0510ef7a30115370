/*
 * Ties a MultiPurposeCountDownTimer to a lifecycle: construction registers the observer and starts
 * the timer for the lock duration, converted from seconds to milliseconds, and the owner's destroy
 * event cancels it.
 */
package app.elviren

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.chatroom.RoomActivityCallbacks
import app.ui.MultiPurposeCountDownTimer
import app.ui2.LogHolder

class ElviRenTimerObserver(
    lifecycle: Lifecycle,
    lockTime: Long
) : DefaultLifecycleObserver {
    var callbacks: RoomActivityCallbacks? = null
    val timer: MultiPurposeCountDownTimer

    init {
        lifecycle.addObserver(this)
        timer = MultiPurposeCountDownTimer(this, (lockTime * 1000), 11)
        timer.start()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        LogHolder.logger.log()
        timer.cancel()
    }
}
