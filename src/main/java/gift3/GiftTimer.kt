/*
 * Runs a repeating countdown for a timed gift: start fetches the initial state through a subclass,
 * then runTimer advances progress in percent steps and calls onTick on each step. At 100 it asks
 * the subclass for a reward and either finishes or pauses before the next round. state and elapsed
 * carry across rounds, and start must run before runTimer because the reward params it stores are
 * read with !!.
 */
package gift3

import com.welvidor.natives.ivp.chatroom.gift.timed.TimedGift as CodeConstants
import app.ui2.LogHolder
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import java.util.HashMap
import kotlinx.coroutines.delay

abstract class GiftTimer(val gift: CodeConstants) {
    private var elapsed: Int = 0
    private var params: HashMap<String, Any?>? = null

    var state: TimedGiftState = TimedGiftState()
        private set
    var onFinish: (() -> Unit)? = null
    var onTick: ((Int) -> Unit)? = null
    var onPause: (() -> Unit)? = null

    suspend fun start(queryParams: ImiRequestMap, getParams: ImiRequestMap) {
        params = getParams
        state = requestState(queryParams)
        if (state.error || state.complete) {
            return
        }
        runTimer()
    }

    suspend fun runTimer() {
        // step must be 1..100, or this divides by zero. With time 180000 and step 5, that
        // is 20 ticks of 9000 ms each.
        var interval = state.time / (100 / gift.step)
        while (elapsed < 100) {
            delay(interval)
            tick()
            // With step 30, ticks reach 30, 60, 90 and 120, so this check uses >= rather than
            // equality.
            if (elapsed >= 100) {
                elapsed = 0
                // request reward
                state = requestReward(params!!)
                if (state.error || state.complete) {
                    finish()
                    return
                }
                pause()
                // Recomputed because the reward response may carry a new time.
                interval = state.time / (100 / gift.step)
            }
        }
    }

    abstract suspend fun requestState(params: HashMap<String, Any?>): TimedGiftState
    abstract suspend fun requestReward(params: HashMap<String, Any?>): TimedGiftState

    private fun tick() {
        elapsed += gift.step
        onTick?.invoke(elapsed)
        LogHolder.logger.log()
    }

    private suspend fun pause() {
        LogHolder.logger.log()
        onPause?.invoke()
        delay(1000L)
    }

    private fun finish() {
        onFinish?.invoke()
    }

}
