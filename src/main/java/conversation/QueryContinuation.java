/*
 * Resumes TaggedWrapper.queryMessages after a suspension. It records the incoming result and sets
 * the sign bit of label, then re-enters the query with two null strings and this object.
 */
package conversation;

import app.chat5.TaggedWrapper;
import app.core.SuspendContinuation;

public final class QueryContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final TaggedWrapper wrapper;

    public QueryContinuation(TaggedWrapper taggedWrapper, SuspendContinuation suspendContinuation) {
        super(suspendContinuation);
        this.wrapper = taggedWrapper;
    }

    @Override // app.core.SuspendContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.wrapper.queryMessages((String) null, (String) null, this);
    }
}
