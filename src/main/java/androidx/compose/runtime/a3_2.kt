/*
 * Collects flow into a z2_2 built from callback, using mode 1 when kind is 0 and mode 3 otherwise.
 * create copies flow, callback and kind into a new instance bound to the new completion. invoke
 * runs invokeSuspend on that copy, not on the receiver. label drives the state machine: 0 starts
 * collection, and 1 finishes after a suspended collect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package androidx.compose.runtime

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects [flow] into a z2_2 collector for [callback]; [kind] selects the collector mode.
class a3_2(
    @JvmField val flow: Flow<Any?>,
    @JvmField val callback: u1_2,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Starts at 0 and is set to 1 before collect is called, so a resumption takes the completion
     * branch; any other value throws.
     */
    @JvmField
    var label = 0

    override fun create(current: Any?, completion: Continuation<*>): Continuation<Unit> {
        return if (kind == 0) {
            a3_2(flow, callback, completion as Continuation<Any?>, 0)
        } else {
            a3_2(flow, callback, completion as Continuation<Any?>, 1)
        }
    }

    override fun invoke(current: Any?, arg: Any?): Any? {
        current as CoroutineScope
        arg as Continuation<*>
        return if (kind == 0) {
            (create(current, arg) as a3_2).invokeSuspend(Result.success(Unit))
        } else {
            (create(current, arg) as a3_2).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                val collector = if (kind == 0) z2_2(callback, 1) else z2_2(callback, 3)
                this.label = 1
                // A suspending collect returns COROUTINE_SUSPENDED, and the coroutine later
                // resumes here with label 1. A collect that finishes at once falls through and
                // returns Unit.
                if (flow.collect(collector, this) === coroutine) return coroutine
            }
            1 -> {
                // Rethrows any failure delivered by the resumed collect before completing with
                // Unit.
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
