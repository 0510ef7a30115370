/*
 * Keeps the resume state of FlowTransform.collect. invokeSuspend stores the result, sets the sign
 * bit of label and calls collect again with a null first argument and this object.
 */
package dalvotec;

import app.init.FlowTransform;

/** Continuation state for FlowTransform.collect. */
public final class FlowCollectContinuation extends ot.c {

    public Object result;
    public int label;
    public final FlowTransform flow;

    public FlowCollectContinuation(FlowTransform owner, mt.c continuation) {
        super(continuation);
        this.flow = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
