/*
 * The continuation for LiveListPagingSource.load. Each resume stores the result, sets label's sign
 * bit, and calls load again with a null first argument and this continuation. This class itself
 * does not touch index.
 */
package app.live;

import app.core.SuspendContinuation;

public final class LiveListLoadContinuation extends SuspendContinuation {
    public final LiveListPagingSource owner;

    public int index;
    public Object result;
    public int label;

    public LiveListLoadContinuation(LiveListPagingSource liveListPagingSource, SuspendContinuation suspendContinuation) {
        super(suspendContinuation);

        this.owner = liveListPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.owner.load(null, this);
    }
}
