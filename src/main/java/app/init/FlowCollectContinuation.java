/*
 * Continuation for FlowTransform.collect: on resume it stores the result, sets label's top bit and
 * calls collect again with itself, so collect can carry on from its saved state.
 */
package app.init;

import app.core.SuspendContinuation;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends SuspendContinuation {
    public final FlowTransform source;

    public Object result;

    public int label;
    public FlowCollectContinuation(FlowTransform source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return source.collect(null, this);
    }
}
