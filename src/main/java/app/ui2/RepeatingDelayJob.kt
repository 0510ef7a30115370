package app.ui2

import kotlinx.coroutines.delay

/**
 * Runs [repeatAction] after each full second of [periodMillis], then waits the
 * remaining milliseconds and runs [finishAction].
 */
class RepeatingDelayJob(
    private val periodMillis: Long,
    private val repeatAction: () -> Unit,
    private val finishAction: () -> Unit,
) {

    suspend fun run() {
        // Example: 2500 ms gives two repeatAction calls a second apart, then a 500 ms wait and
        // finishAction; under 1000 ms only finishAction runs.
        val repeatTimes = periodMillis / 1000
        val remainTimeMillis = periodMillis % 1000

        for (i in 0L until repeatTimes) {
            delay(1000L)
            repeatAction()
        }

        // A zero or negative remainder returns at once.
        delay(remainTimeMillis)
        finishAction()
    }
}
