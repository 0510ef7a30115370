/*
 * Continuation that re-enters FlowTransform.collect when resumed, keeping the resume value in
 * result and a progress flag in label.
 */
package app.post.ui;

import app.core.SuspendContinuation;

import app.init.FlowTransform;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends SuspendContinuation {
    public final FlowTransform flow;
    public Object result;
    public int label;

    public FlowCollectContinuation(FlowTransform flowTransform, Continuation continuation) {
        super(continuation);
        this.flow = flowTransform;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Sets the sign bit of label, then calls collect with a null first argument and this
        // continuation, which leaves collect to read result and label.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
