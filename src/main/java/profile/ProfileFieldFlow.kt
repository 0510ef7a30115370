/*
 * Wraps a state flow so that each value it emits passes through a ProfileFlowCollector, which maps
 * it by mode before forwarding.
 */
package profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ProfileFieldFlow(
    private val source: StateFlow<Any?>,
    private val viewModel: ProfileViewModel,
    private val mode: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(ProfileFlowCollector(collector, viewModel, mode))
    }
}
