/*
 * Keeps the resume state of a FlowTransform.collect call. On resume it saves the result, sets the
 * sign bit of label, and calls collect again with a null collector and this object.
 */
package app.post.ui;

import app.init.FlowTransform;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SharedFlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowTransform flow;

    public SharedFlowCollectContinuation(FlowTransform flowTransform, Continuation continuation) {
        super(continuation);
        this.flow = flowTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
