package conversation;

import app.chat5.TaggedWrapper;
import app.core.SuspendContinuation;
import io.rong.imlib.model.Conversation;

/**
 * Keeps the state of TaggedWrapper.ensureCurrentStorage across suspensions, including the target
 * id and the conversation found. Resuming calls it again with a null argument and this object,
 * after setting the sign bit of label.
 */
public final class ConversationContinuation extends SuspendContinuation {
    public String targetId;
    public Conversation conversation;
    public Object result;
    public int label;
    public final TaggedWrapper wrapper;

    public ConversationContinuation(TaggedWrapper taggedWrapper, SuspendContinuation suspendContinuation) {
        super(suspendContinuation);
        this.wrapper = taggedWrapper;
    }

    @Override // app.core.SuspendContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.wrapper.ensureCurrentStorage(null, this);
    }
}
