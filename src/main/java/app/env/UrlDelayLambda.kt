package app.env

import kotlinx.coroutines.delay
import kotlin.time.Duration

/**
 * ChatUtils.callWithRetry 的 delayBlock。
 */
val UrlDelayLambda: suspend (Duration) -> Unit = { duration ->
    delay(duration)
}
