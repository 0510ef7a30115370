package app.di

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric empties the main looper after each test, while Compose's main dispatcher, one per
 * process, keeps its note that its run is posted there: work that the last test left pending would
 * never run, nor any Compose work after it (no recomposition, no snapshot notifications). Before each
 * test the note is cleared, so the next Compose work posts the run again, the work left with it.
 */
class ComposeDispatcherResume : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // Not made before the first test that uses Compose
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }
}
