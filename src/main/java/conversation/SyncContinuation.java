package conversation;

import app.core.SuspendContinuation;
import text.input.TypedHolder;

import java.util.List;

/**
 * Saved state for a suspended syncConversations call. lastTimestamp, loadedCount and
 * networkConversations persist between suspensions.
 */
public final class SyncContinuation extends SuspendContinuation {
    public long lastTimestamp;
    public int loadedCount;
    public List networkConversations;
    public Object result;
    public int label;
    public final TypedHolder holder;

    public SyncContinuation(TypedHolder typedHolder, SuspendContinuation suspendContinuation) {
        super(suspendContinuation);
        this.holder = typedHolder;
    }

    @Override // app.core.SuspendContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption, so the zero arguments do not start a new sync.
        this.label |= Integer.MIN_VALUE;
        return this.holder.syncConversations(0L, 0, this);
    }
}
