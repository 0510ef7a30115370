package app.ai

import ai.style.Progress as ProgressState
import kotlinx.coroutines.delay
import kotlin.random.Random

// Raises the progress by random steps at random intervals until it passes 99 or 30 seconds have elapsed.
internal suspend fun PhotoEditViewModel.tickerCoroutine() {
    var time = 0L
    // With no ProgressState in prefs, progress counts as 100, so the ticker returns at once.
    var current = (uiState.value as? ProgressState)?.progress ?: 100
    if (current > 99 || time >= 30000L) {
        return
    }
    var duration = Random.nextLong(500L, 1500L)
    delay(duration)
    while (true) {
        // Only slept delays count toward the limit. For example, delays of 400 and 700 make time
        // 1100.
        time += duration
        current += Random.nextInt(1, 10)
        if (current > 99) {
            // An overshoot holds progress at 99 and ends the ticker.
            current = 99
            uiState.value = ProgressState(current)
            return
        }
        uiState.value = ProgressState(current)
        if (current > 99 || time >= 30000L) {
            return
        }
        duration = Random.nextLong(500L, 1500L)
        delay(duration)
    }
}
