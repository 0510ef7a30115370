/*
 * Continuation frame for PayloadHolder.fetchMyHornList: when resumed, it stores the incoming
 * value, flags label, and passes itself back to that method.
 */
package app.cache;

import app.shared.ui.PayloadHolder;
import app.core.SuspendContinuation;

public final class FetchContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final PayloadHolder owner;

    public FetchContinuation(PayloadHolder payloadHolder, SuspendContinuation continuation) {
        super(continuation);
        this.owner = payloadHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower bits of label; under the Kotlin coroutine
        // convention, this marks the frame as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchMyHornList(this);
    }
}
