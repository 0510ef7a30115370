/*
 * Wraps a source flow, or for kind 2 an array of flows, as a new Flow whose collect picks the
 * transformation from kind.
 */
package androidx.room

import app.mainhost.PagingCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

@Suppress("UNCHECKED_CAST")
class TransformingFlow(
    val kind: Int,
    val data: Any,
    val arguments: Any,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kinds 0, 1 and any value other than 2 each wrap the downstream collector in a
            // TransformingFlowCollector with a different code and the shared arguments.
            0 ->
                (data as Flow<Any?>).collect(TransformingFlowCollector(0, collector, arguments))

            1 ->
                (data as Flow<Any?>).collect(TransformingFlowCollector(3, collector, arguments))

            2 -> {
                // Combines all source flows and runs the transform in a child scope of the collector
                val flows = data as Array<Flow<Any?>>
                // combineTransform waits until every source has emitted once, then reruns the
                // transform on each new value from any source.
                val transform = PagingCoroutine(2, arguments, null)
                combineTransform(*flows, transform = transform).collect(collector)
            }

            else ->
                (data as Flow<Any?>).collect(TransformingFlowCollector(10, collector, arguments))
        }
    }
}
