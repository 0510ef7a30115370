/*
 * A coroutine continuation for FlowTransform.collect. On resume it stores the result, sets the
 * sign bit of label and calls collect again, passing itself as the continuation.
 */
package app.post;

import app.init.FlowTransform;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostCollectContinuation extends ContinuationImpl {

    public PostCollectContinuation(
            FlowTransform transform, Continuation continuation) {
        super(continuation);
        this.transform = transform;
    }

    public final FlowTransform transform;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the call as a resumption of this same frame, as in Kotlin suspend
        // state machines.
        this.label |= 0x80000000;
        return transform.collect(null, this);
    }
}
