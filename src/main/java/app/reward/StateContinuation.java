/*
 * Resumption state for AccountDialog.loadState: invokeSuspend stores the incoming result, sets the
 * sign bit of label and calls loadState again, passing this same object.
 */
package app.reward;

import app.core.SuspendContinuation;

public final class StateContinuation extends SuspendContinuation {

    public StateContinuation(AccountDialog dialog, SuspendContinuation continuation) {
        super(continuation);
        this.owner = dialog;
    }

    public Object result;
    public final AccountDialog owner;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.loadState(this);
    }
}
