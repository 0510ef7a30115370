/*
 * Feeds each value of the flow to a RewardEventCollector for the given fragment and kind.
 */
package app.reward

import kotlinx.coroutines.flow.Flow

class RewardCollectJob(
    private val flow: Flow<Any?>,
    private val fragment: RewardFragment,
    private val kind: Int
) {
    suspend fun collectEvents() {
        flow.collect(RewardEventCollector(fragment, kind))
    }
}
