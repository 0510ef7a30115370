/*
 * Resumes FlowTransform.collect after a suspension. It stores the incoming result and sets the
 * sign bit of label, then calls collect with a null collector and this same object.
 */
package conversation;

import app.core.SuspendContinuation;
import app.init.FlowTransform;
import kotlin.coroutines.Continuation;

public final class CollectContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final FlowTransform flow;

    public CollectContinuation(FlowTransform flowTransform, Continuation continuation) {
        super(continuation);
        this.flow = flowTransform;
    }

    @Override // app.core.SuspendContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
