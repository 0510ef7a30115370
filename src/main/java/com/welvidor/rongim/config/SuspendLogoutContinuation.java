/*
 * Keeps the resume state of ConnectionStatusCollector.handleStatus: label holds the step reached,
 * result the resumed value, and owner the collector the call goes back to.
 */
package com.welvidor.rongim.config;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/*
 * Suspension state of ConnectionStatusCollector.handleStatus.
 */
public final class SuspendLogoutContinuation extends ContinuationImpl {
    public int label;
    public final ConnectionStatusCollector owner;
    public Object result;

    public SuspendLogoutContinuation(ConnectionStatusCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of label, then calls handleStatus again
        // with null and this object as its continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.handleStatus(null, this);
    }
}
