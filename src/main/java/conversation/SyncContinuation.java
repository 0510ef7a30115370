/*
 * Keeps the state of TypedHolder.syncConversations across suspensions: the last timestamp, the
 * loaded count, the fetched network conversations and the label. Unlike its siblings it extends
 * ContinuationImpl directly, and on resume it calls the sync again with zeros and this object.
 */
package conversation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import text.input.TypedHolder;

import java.util.List;

public final class SyncContinuation extends ContinuationImpl {
    public long lastTimestamp;
    public int loadedCount;
    public List networkConversations;
    public Object result;
    public int label;
    public final TypedHolder holder;

    public SyncContinuation(TypedHolder typedHolder, Continuation suspendContinuation) {
        super(suspendContinuation);
        this.holder = typedHolder;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.holder.syncConversations(0L, 0, this);
    }
}
