@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package mainpage

import database.DatabaseAccess
import flowutil.Sentinel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import scan.ScanStep

/**
 * Decompiled copies of library internals that the shrinker had merged into TaggedCollector as its
 * tags 4, 5, 6, 8, 9 and 11 (kotlinx.coroutines' distinctUntilChangedBy, dropWhile, undispatched
 * emit, runningReduce and scan collectors, Room's query re-run flow), moved out of it: the libraries
 * hold their own, and nothing in the app constructs those tags.
 */
class TaggedCollectorLibraryCopies(
    @JvmField
    val `$action`: Any?,
    @JvmField
    val `$action$feature`: Any?,
    @JvmField
    val `$action$action`: Any?,
    @JvmField
    val `#tag`: Int
) : FlowCollector<Any?> {

    constructor(
        matched: Ref.BooleanRef,
        downstream: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) : this(matched, downstream, predicate, 5)

    constructor(
        accumulator: Ref.ObjectRef<Any?>,
        operation: ScanStep,
        downstream: FlowCollector<Any?>
    ) : this(operation, accumulator, downstream, 9)

    constructor(
        accumulator: Ref.ObjectRef<Any?>,
        operation: suspend (Any?, Any?) -> Any?,
        downstream: FlowCollector<Any?>
    ) : this(operation, accumulator, downstream, 8)

    /**
     * Tag 6 keeps the target context and its thread-context count, so each emit runs the
     * downstream inside that context without a dispatch.
     */
    constructor(
        downstream: FlowCollector<Any?>,
        emitContext: CoroutineContext
    ) : this(
        emitContext,
        threadContextElements(emitContext),
        run<suspend (Any?) -> Unit> { { downstream.emit(it) } },
        6
    )

    override suspend fun emit(value: Any?) {
        when (`#tag`) {
            4 -> {
                // Emits only when the selected key differs from the previous one.
                val previousKey = `$action$feature` as Ref.ObjectRef<Any?>
                val key = (`$action` as DistinctFlowImpl<Any?>).keySelector(value)
                val previous = previousKey.element
                // NULL marks that no key has been seen yet, so the first value passes even when
                // its key is null.
                if (previous === NULL || previous != key) {
                    previousKey.element = key
                    (`$action$action` as FlowCollector<Any?>).emit(value)
                }
            }
            5 -> {
                // Drops values while the predicate holds, then passes everything on.
                val matched = `$action` as Ref.BooleanRef
                val downstream = `$action$feature` as FlowCollector<Any?>
                if (matched.element) {
                    downstream.emit(value)
                } else if (!(`$action$action` as suspend (Any?) -> Boolean)(value)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            6 -> {
                withContextUndispatched(
                    `$action` as CoroutineContext,
                    value,
                    `$action$feature` as Any,
                    `$action$action` as suspend (Any?) -> Unit
                )
            }
            8 -> {
                // Running reduce: the first value seeds the accumulator.
                val accumulator = `$action$feature` as Ref.ObjectRef<Any?>
                val current = accumulator.element
                // Sentinel.EMPTY marks an unseeded accumulator, so the operation starts on the
                // second value; with addition, 1, 2, 3 emits 1, 3, 6.
                accumulator.element = if (current !== Sentinel.EMPTY) {
                    (`$action` as suspend (Any?, Any?) -> Any?)(current, value)
                } else {
                    value
                }
                (`$action$action` as FlowCollector<Any?>).emit(accumulator.element)
            }
            9 -> {
                val accumulator = `$action$feature` as Ref.ObjectRef<Any?>
                // Unlike tag 8, the step runs on every value, starting from whatever the
                // accumulator already holds.
                accumulator.element = (`$action` as ScanStep).invoke(accumulator.element, value)
                (`$action$action` as FlowCollector<Any?>).emit(accumulator.element)
            }
            11 -> {
                // Re-runs the read query on every change notification.
                val downstream = `$action` as FlowCollector<Any?>
                // The query runs again each time this collector is called, and every result is
                // emitted, even an unchanged one.
                val result = DatabaseAccess.performSuspending(
                    `$action$feature` as androidx.room.u0_2,
                    true,
                    false,
                    `$action$action` as (Any?) -> Any?
                )
                downstream.emit(result)
            }
        }
    }
}
