/*
 * Wraps an upstream flow so that each collection passes its values through a UserStateMapper into
 * the given collector. Kind 0 uses negativeBorder 25, and every other kind uses 26.
 */
package garvevex

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mainpage.UserStateMapper

public class TransformingFlow(
    private val upstream: Flow<Any?>,
    private val kind: Int,
) : Flow<Any?> {
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> upstream.collect(UserStateMapper(collector = collector, negativeBorder = 25))
            else -> upstream.collect(UserStateMapper(collector = collector, negativeBorder = 26))
        }
    }
}
