/*
 * Coroutine continuation for ImSessionHelper.fetchCircleInfo. It stores the value it is resumed
 * with in result, then calls fetchCircleInfo again with itself so the function continues from its
 * saved label.
 */
package circle;

import app.core.SuspendContinuation;

import app.liveroom2.ImSessionHelper;

public final class CircleSuspendContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final ImSessionHelper owner;

    public CircleSuspendContinuation(ImSessionHelper imSessionHelper, SuspendContinuation completion) {
        super(completion);
        this.owner = imSessionHelper;
    }

    @Override // app.core.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the continuation as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchCircleInfo(this);
    }
}
