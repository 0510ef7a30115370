/*
 * Resumes TypedHolder.fetchConversationList after a suspension. It saves the result and sets the
 * sign bit of label, then re-enters the fetch with zero arguments and this same object.
 */
package conversation;

import app.core.SuspendContinuation;
import text.input.TypedHolder;

public final class ReloadContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final TypedHolder holder;

    public ReloadContinuation(TypedHolder typedHolder, SuspendContinuation suspendContinuation) {
        super(suspendContinuation);
        this.holder = typedHolder;
    }

    @Override // app.core.SuspendContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.holder.fetchConversationList(0L, 0, this);
    }
}
