/*
 * Resumes FlowTransform.collect: invokeSuspend stores the incoming value in result, sets the top
 * bit of label and calls collect on the held flow with null first and itself second.
 */
package app.game;

import app.init.FlowTransform;

public final class CollectContinuation extends ot.c {
    public final FlowTransform flow;
    public Object result;
    public int label;

    public CollectContinuation(FlowTransform flowTransform, mt.c continuation) {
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
