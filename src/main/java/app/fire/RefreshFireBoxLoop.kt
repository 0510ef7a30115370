/*
 * Polls every 60 seconds until checkWatchDuration returns true. It launches requestBoxStatus
 * separately in viewModelScope, so a slow request does not delay the next wait.
 */
package app.fire

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

/**
 * 开启自动刷新轮询
 */
internal suspend fun FireViewModel.refreshFireBoxLoop() {
    while (true) {
        if (checkWatchDuration()) {
            break
        }
        delay(60_000.milliseconds)
        if (!checkWatchDuration()) {
            viewModelScope.launch {
                requestBoxStatus()
            }
        }
    }
}
