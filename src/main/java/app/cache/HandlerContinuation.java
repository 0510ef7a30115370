/*
 * Continuation frame for UserListBackgroundRepository.fetchUserListBackgrounds: when resumed, it
 * saves the incoming value in result, sets the sign bit of label, and hands itself back to that
 * method.
 */
package app.cache;

import app.core.SuspendContinuation;

public final class HandlerContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final UserListBackgroundRepository owner;

    public HandlerContinuation(UserListBackgroundRepository userListBackgroundRepository, SuspendContinuation continuation) {
        super(continuation);
        this.owner = userListBackgroundRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchUserListBackgrounds(this);
    }
}
