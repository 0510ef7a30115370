/*
 * Keeps the resume point and saved values of ComposeContentKt.loadContent between suspensions.
 */
package app.post.ui;

import compat.ComposeContentKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContentContinuation extends ContinuationImpl {
    public g0.x_2 owner;
    public int index;
    public int flags;
    public int count;
    public int offset;
    public float progress;
    public Object result;
    public int bitmask;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of bitmask and re-enters loadContent with a null first argument. The
        // callee therefore has to take its state from this object.
        this.bitmask |= Integer.MIN_VALUE;
        return ComposeContentKt.loadContent(null, this);
    }

    public ContentContinuation(Continuation continuation) {
        super(continuation);
    }
}
