/*
 * A Flow that, on each collection, collects the delegate's a property through a new
 * UserStateMapper wrapping the downstream collector. Kind 0 passes mode 0, kind 1 passes 12, and
 * any other kind passes 13.
 */
package mainpage

import ju.u0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowMapper(
    val delegate: u0_2,
    val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (this.kind) {
            0 -> delegate.a.collect(
                UserStateMapper(
                    collector,
                    0
                )
            )

            1 -> delegate.a.collect(
                UserStateMapper(
                    collector,
                    12
                )
            )

            else -> delegate.a.collect(
                UserStateMapper(
                    collector,
                    13
                )
            )
        }
    }
}
