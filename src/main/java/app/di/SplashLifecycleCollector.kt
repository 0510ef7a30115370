/*
 * Runs SplashStateCollector whenever the activity is at least STARTED, cancels it below STARTED
 * and starts it again on the next start; collect() suspends until the lifecycle is destroyed.
 */
package app.di

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.welvidor.natives.emotion.IvpSplashActivity
import kotlinx.coroutines.flow.Flow

class SplashLifecycleCollector(
    val activity: IvpSplashActivity,
    val flow: Flow<Any?>,
    val targetActivity: IvpSplashActivity,
    val variant: Int,
) {
    suspend fun collect() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SplashStateCollector(flow, targetActivity, if (variant == 0) 0 else 1).collect()
        }
    }
}
