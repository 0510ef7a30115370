/*
 * Wraps an upstream Flow so that each collect passes values through a UserStateMapper, imported as
 * MissionType, built around the downstream collector with a variant number derived from stage.
 * Nothing runs until collect is called, and each collect collects the upstream again.
 */
package app.init

import mainpage.UserStateMapper as MissionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the upstream flow through a MissionType collector whose variant is chosen by stage.
class FlowTransform(
    private val upstream: Flow<Any?>,
    private val stage: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Stages 0 to 9 map to stage plus 2, so stage 3 gives 5. Stages 10 and 11 give 14 and 15,
        // and 12 to 14 give 17 to 19. Any other stage, negatives included, falls to 20, and 12, 13
        // and 16 are never produced.
        when (stage) {
            0 -> upstream.collect(MissionType(collector, 2))
            1 -> upstream.collect(MissionType(collector, 3))
            2 -> upstream.collect(MissionType(collector, 4))
            3 -> upstream.collect(MissionType(collector, 5))
            4 -> upstream.collect(MissionType(collector, 6))
            5 -> upstream.collect(MissionType(collector, 7))
            6 -> upstream.collect(MissionType(collector, 8))
            7 -> upstream.collect(MissionType(collector, 9))
            8 -> upstream.collect(MissionType(collector, 10))
            9 -> upstream.collect(MissionType(collector, 11))
            10 -> upstream.collect(MissionType(collector, 14))
            11 -> upstream.collect(MissionType(collector, 15))
            12 -> upstream.collect(MissionType(collector, 17))
            13 -> upstream.collect(MissionType(collector, 18))
            14 -> upstream.collect(MissionType(collector, 19))
            else -> upstream.collect(MissionType(collector, 20))
        }
    }
}
