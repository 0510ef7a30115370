package timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import teenager.TeenagerModeContentViewModel

/**
 * The teenager-mode countdown that TeenagerTimeCheck starts outside the night window: it waits
 * [delayMillis] (the time left until 22:00) and then locks the screen as the night check does.
 * [continuation] and [kind] stay as the launch site passes them.
 */
class TimerLoopCoroutine(
    private val delayMillis: Long,
    private val viewModel: TeenagerModeContentViewModel,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        viewModel.mutableToast.value = true
    }
}
