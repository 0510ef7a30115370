/*
 * Passes each value of flow to a SplashEventCollector for the activity and suspends until the flow
 * ends; any nonzero variant becomes 1.
 */
package app.di

import com.welvidor.natives.emotion.IvpSplashActivity
import kotlinx.coroutines.flow.Flow

class SplashStateCollector(
    val flow: Flow<Any?>,
    val activity: IvpSplashActivity,
    val variant: Int,
) {
    suspend fun collect() {
        flow.collect(SplashEventCollector(activity, if (variant == 0) 0 else 1))
    }
}
