/*
 * Continuation frame for RichLevelIconRepository.fetchRichLevelIcons: when resumed, it keeps the
 * incoming value in result, sets the sign bit of label, and passes itself back to that method.
 */
package app.cache;

import app.core.SuspendContinuation;

public final class OwnerContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final RichLevelIconRepository owner;

    public OwnerContinuation(RichLevelIconRepository richLevelIconRepository, SuspendContinuation continuation) {
        super(continuation);
        this.owner = richLevelIconRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRichLevelIcons(this);
    }
}
