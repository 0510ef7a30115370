package app.chat4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal class FlowCollectContinuation(
    private val flow: Flow<Any?>,

    private val fragment: ConversationFragment,

    private val mode: Int,

    ) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // mode selects which of the fragment's handlers receives the values
        this.flow.collect(ChatEventCollector(mode, fragment))
    }
}
