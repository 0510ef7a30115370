/*
 * Logs, then runs a block under a two-second timeout and returns if it finishes. If the timeout
 * throws, it logs an error and launches on the given scope.
 */
package app.splash

import app.ui2.LogHolder
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class SplashStarter(val scope: CoroutineScope) {

    suspend fun awaitInit(): Unit {
        LogHolder.logger.info()
        try {
            withTimeout(2000L.milliseconds) {
            }
            return
        } catch (e: Exception) {
        }
        LogHolder.logger.error()
        scope.launch { }
    }
}
