/*
 * Provides two shared two-argument lambdas, chosen by variant. SINGLE_SPAN casts its inputs and
 * returns an ItemSpan built from RoomUtils.toSpan(1). SAVE_POSITION takes a LazyGridState and
 * returns its position's index and offset as a list.
 */
package app.lazy

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlin.jvm.internal.Lambda
import mission.MissionAdapter
import app.util.RoomUtils

class MeasureLambda(arity: Int, val variant: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (variant) {
            0 -> {
                // The casts only check types. A wrong argument throws ClassCastException.
                o as ObserverBatch
                (o1 as Number).toInt()
                val span = RoomUtils.toSpan(1)
                return ItemSpan(span)
            }
            else -> {
                o as MissionAdapter
                val state = o1 as LazyGridState
                // For example, index 5 with offset 12 yields the list [5, 12].
                return android.support.v4.media.LiveRoomUtils.listOfVarargs(*arrayOf(state.position.index(), state.position.offset()))
            }
        }
    }

    companion object {
        @JvmField
        val SINGLE_SPAN = MeasureLambda(2, 0)

        @JvmField
        val SAVE_POSITION = MeasureLambda(2, 1)
    }
}
