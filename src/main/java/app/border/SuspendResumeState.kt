@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.border

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Continuation holding the locals of LazyMeasurer.process between suspensions.
internal class SuspendResumeState(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var scope: LazyMeasurer? = null

    @JvmField
    var counter: kotlin.jvm.internal.v_2? = null

    @JvmField
    var offsetRef: Ref.FloatRef? = null

    @JvmField
    var source: LazySource? = null

    @JvmField
    var indexRef: kotlin.jvm.internal.v_2? = null

    // Stored unboxed; starts out null.
    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    /**
     * On each resumption, the outcome is recorded and label is marked before process is
     * re-entered.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks a resumption of a suspended call.
        label = (label or Int.MIN_VALUE)
        // Only this continuation carries state into process, and the other arguments are passed as
        // null and 0L.
        return LazyMeasurer.process(null, null, null, null, null, 0L, this)
    }
}
