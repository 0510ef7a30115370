/*
 * Continuation for AnnualBuffStore.loadBuffs. On resume it stores the incoming value in result,
 * sets the top bit of state while keeping the lower bits, and calls loadBuffs again with null and
 * itself.
 */
package app.chatroom2;

import app.core.SuspendContinuation;

public final class LoadContinuation extends SuspendContinuation {
    public Object result;
    public int state;
    public final AnnualBuffStore store;

    public LoadContinuation(AnnualBuffStore annualBuffStore, SuspendContinuation suspendContinuation) {
        this.store = annualBuffStore;
        super(suspendContinuation);
    }

    @Override // app.core.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.store.loadBuffs(null, this);
    }
}
