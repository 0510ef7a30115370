/*
 * Resumption state for ImTokenRepository.refreshImKey: invokeSuspend stores the incoming result,
 * sets the sign bit of label and calls refreshImKey again, passing this same object.
 */
package im.auth;

import app.core.SuspendContinuation;

public final class FetchContinuation extends SuspendContinuation {

    public FetchContinuation(ImTokenRepository repository, SuspendContinuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    public Object result;
    public int label;
    public final ImTokenRepository owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.refreshImKey(this);
    }
}
