/*
 * Resumption state for RewardGiftRepository.loadGifts: invokeSuspend stores the result, sets the
 * sign bit of label while keeping its lower bits, and calls loadGifts again with false and this
 * object.
 */
package app.reward;

import app.core.SuspendContinuation;

public final class ResumeContinuation extends SuspendContinuation {

    public ResumeContinuation(RewardGiftRepository repository, SuspendContinuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    public Object result;
    public final RewardGiftRepository owner;
    public int label;
    public boolean flag;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.loadGifts(false, this);
    }
}
