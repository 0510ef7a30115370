/*
 * Continuation for FlowTransform.collect, identical in behaviour to CollectContinuation. It saves
 * the resumed value in result, sets the top bit of state and calls collect again with null and
 * itself.
 */
package app.chatroom3;

import app.continuation.ContinuationHandle;
import app.core.SuspendContinuation;
import app.init.FlowTransform;

public final class CollectRetryContinuation extends SuspendContinuation {
    public Object result;
    public int state;
    public final FlowTransform flow;

    public CollectRetryContinuation(FlowTransform flowTransform, ContinuationHandle continuation) {
        this.flow = flowTransform;
        super(continuation);
    }

    @Override // app.core.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
