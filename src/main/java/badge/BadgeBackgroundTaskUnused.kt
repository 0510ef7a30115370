package badge

import androidx.compose.runtime.withFrameNanos
import web.IvpWebViewModel

/**
 * Another version's frame wait, moved out of BadgeBackgroundTask.kt: nothing calls it, and its
 * web view model with an isFinished() exists nowhere.
 */
// Waits at most three frames, stopping early once the model is finished.
suspend fun IvpWebViewModel.resumeActivity() {
    repeat(3) {
        if (isFinished()) return
        withFrameNanos { }
    }
}
