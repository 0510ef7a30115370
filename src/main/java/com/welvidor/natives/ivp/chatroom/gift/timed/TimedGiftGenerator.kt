package com.welvidor.natives.ivp.chatroom.gift.timed

import com.welvidor.ivp.core.util.Timber
import kotlinx.coroutines.delay

abstract class TimedGiftGenerator(private val gift: TimedGift) {
    var progressListener: ((Int) -> Unit)? = null
    var onIncrease: (() -> Unit)? = null
    var onComplete: (() -> Unit)? = null

    private var progress: Int = START_PROGRESS
    private var params: HashMap<String, Any>? = null
    var state: TimedGiftState = TimedGiftState()
    val giftNum: Int
        get() = gift.giftId

    suspend fun start(
        initialParams: HashMap<String, Any>,
        completeParams: HashMap<String, Any>
    ) {
        params = completeParams
        state = requestInitialGift(initialParams)

        // A default TimedGiftState counts as complete, so the timer runs only when the initial
        // request clears that flag.
        if (state.error || state.complete) return

        startTimedTask()
    }

    private suspend fun startTimedTask() {
        // One step is step percent, so each step waits time / (100 / step). For example, 60000
        // ms with step 10 gives 10 steps of 6000 ms. step must be 1..100, or the integer divisor
        // is zero.
        var stepDelay = state.time / (FULL_PROGRESS / gift.step)
        if (progress >= FULL_PROGRESS) {
            return
        }
        delay(stepDelay)
        while (true) {
            progress += gift.step
            progressListener?.invoke(progress)
            Timber.d("${gift.giftId} progress: $progress")
            if (progress >= FULL_PROGRESS) {
                // reset progress first
                progress = START_PROGRESS

                // params was set in start() before the loop, so it is non-null here.
                state = requestCompletedGift(params!!)
                // When getting the free gift fail, no need to continue the following logic
                if (state.error || state.complete) {
                    // Only this exit reaches onComplete; the returns skip it.
                    break
                }

                Timber.d("increase free gift $giftNum num")
                onIncrease?.invoke()
                // Extra one-second pause after each awarded gift, before the next step delay.
                delay(1000)
                stepDelay = state.time / (FULL_PROGRESS / gift.step)
            }

            // continue request free gift by here
            if (progress >= FULL_PROGRESS) {
                return
            } else {
                delay(stepDelay)
            }
        }
        onComplete?.invoke()
    }

    abstract suspend fun requestInitialGift(initParams: HashMap<String, Any>): TimedGiftState
    abstract suspend fun requestCompletedGift(completeParams: HashMap<String, Any>): TimedGiftState

    companion object {
        const val START_PROGRESS = 0
        const val FULL_PROGRESS = 100
    }
}
