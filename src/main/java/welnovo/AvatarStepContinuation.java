/*
 * Holds the resume state for fetchMyAnimatedAvatars on a MultiHolder. invokeSuspend stores the
 * result, ORs bit 31 into label itself, and calls that method again with this continuation,
 * returning its result.
 */
package welnovo;

import app.auth.MultiHolder;
import app.core.SuspendContinuation;

public final class AvatarStepContinuation extends SuspendContinuation {
    public final MultiHolder repository;
    public int label;
    public Object result;

    public AvatarStepContinuation(MultiHolder repository, SuspendContinuation supContinuation) {
        super(supContinuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label = label | 0x80000000;
        return repository.fetchMyAnimatedAvatars(this);
    }
}
