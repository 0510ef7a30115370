package app.solsatix

import kotlinx.coroutines.flow.Flow

/**
 * Collects a flow and forwards each value to a [LimitStateCollector].
 */
class ValueCollector<T> constructor(
    private val flow: Flow<T>,
    private val source: LiveSettingFragment,
    private val switchIndex: Int,
) {

    /**
     * Suspends until the flow ends or is cancelled; each call uses a new collector.
     */
    suspend fun collect() {
        return flow.collect(LimitStateCollector(source, switchIndex))
    }
}
