/*
 * Holds the paused state of a collect call on a FlowTransform. On resume it stores the result,
 * sets the label's top bit and passes itself back into collect so that call can continue.
 */
package app.mainhost;

import app.core.SuspendContinuation;
import app.init.FlowTransform;

import kotlin.coroutines.Continuation;

public final class CollectFlowContinuation extends SuspendContinuation {
    public final FlowTransform sourceFlow;
    public Object result;
    public int label;

    public CollectFlowContinuation(FlowTransform flow, Continuation continuation) {
        super(continuation);
        this.sourceFlow = flow;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // Flags the continuation as resumed before re-entering collect.
        this.label |= Integer.MIN_VALUE;
        return this.sourceFlow.collect(null, this);
    }
}
