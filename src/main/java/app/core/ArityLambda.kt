package app.core

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class ArityLambda(public final override val arity: kotlin.Int, completion: Continuation<kotlin.Any?>?) : SuspendContinuation(completion), FunctionBase<kotlin.Any?> {

    /**
     * With no completion this renders as a lambda through Reflection; otherwise the SuspendContinuation
     * rendering is used.
     */
    public final override fun toString(): kotlin.String {
        return if (this.completion == null) Reflection.renderLambdaToString(this) else super<SuspendContinuation>.toString()
    }
}
