/*
 * Keeps the resume state of connectWithToken: label holds the step reached, result the value
 * delivered on resume, and owner the manager whose method is re-entered.
 */
package com.welvidor.rongim.config;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/*
 * Suspension state of RongConnectionManager.connectWithToken.
 */
public final class ConnectWithTokenContinuation extends ContinuationImpl {
    public int label;
    public final RongConnectionManager owner;
    public Object result;

    public ConnectWithTokenContinuation(RongConnectionManager owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of label, then calls connectWithToken
        // again with null and this object as its continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RongConnectionManager.connectWithToken(owner, null, this);
    }
}
