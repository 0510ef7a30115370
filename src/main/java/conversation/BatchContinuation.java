/*
 * Holds the suspended state of TypedHolder.buildConversationItems: the conversation list, the
 * items built so far, the iterator position and the label. On resume it calls that method again
 * with null lists and this object, after setting the sign bit of label.
 */
package conversation;

import app.core.SuspendContinuation;
import text.input.TypedHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BatchContinuation extends SuspendContinuation {
    public List conversations;
    public ArrayList items;
    public Iterator iterator;
    public Object result;
    public int label;
    public final TypedHolder holder;

    public BatchContinuation(TypedHolder typedHolder, SuspendContinuation suspendContinuation) {
        super(suspendContinuation);
        this.holder = typedHolder;
    }

    @Override // app.core.SuspendContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.holder.buildConversationItems((ArrayList) null, (ArrayList) null, this);
    }
}
