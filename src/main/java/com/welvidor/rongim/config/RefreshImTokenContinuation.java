/*
 * Keeps the resume state of refreshImToken: label records the step reached, result the value
 * passed in on resume, and owner the manager the call is re-entered on.
 */
package com.welvidor.rongim.config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/*
 * Suspension state of RongConnectionManager.refreshImToken.
 */
public final class RefreshImTokenContinuation extends ContinuationImpl {
    public int label;
    public final RongConnectionManager owner;
    public Object result;

    public RefreshImTokenContinuation(RongConnectionManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Saves the resumed value and sets the sign bit of label, then calls owner.refreshImToken
        // again with this object as the continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.refreshImToken(this);
    }
}
