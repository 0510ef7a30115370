/*
 * Continuation frame for FlowAdapter.collect: when resumed, it stores the value, sets the sign bit
 * of label, and calls collect again with a null first argument and itself.
 */
package mainpage;

import app.core.SuspendContinuation;

import kotlin.coroutines.Continuation;

public final class CollectContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final FlowAdapter owner;

    public CollectContinuation(FlowAdapter flowAdapter, Continuation continuation) {
        super(continuation);
        this.owner = flowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
