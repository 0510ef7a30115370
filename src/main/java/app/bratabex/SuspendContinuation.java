package app.bratabex;

import coroutines.BaseContinuation;

/**
 * Resumption state for SpotViewModel.fetchBrataBex. label records where to continue.
 */
public final class SuspendContinuation extends BaseContinuation {
    public Object result;
    public final SpotViewModel owner;
    public int label;

    public SuspendContinuation(SpotViewModel owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as being resumed
        this.label |= Integer.MIN_VALUE;
        // Passes this same object back, so the call resumes from label with result instead of
        // starting over.
        return this.owner.fetchBrataBex(this);
    }
}
