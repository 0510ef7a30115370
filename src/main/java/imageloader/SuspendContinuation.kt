/*
 * Keeps one suspended call's state between resumptions; each resumption records the result, sets
 * the sign bit of label and passes this object back to oa.a_2.s.
 */
package imageloader

import androidx.lifecycle.t_2
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.v_2

class SuspendContinuation(
    completion: Continuation<Any?>?,
) : ot.c(completion) {
    var lifecycle: t_2? = null
    var ref: v_2? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return oa.a_2.s(null, this)
    }
}
