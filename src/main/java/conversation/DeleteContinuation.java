/*
 * Saves the state of ConversationRepository.deleteConversationRemote while it is suspended. On
 * resume it marks label with the sign bit and re-enters that method with a null argument and this
 * object.
 */
package conversation;

import app.core.SuspendContinuation;

public final class DeleteContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final ConversationRepository repository;

    public DeleteContinuation(ConversationRepository conversationRepository, SuspendContinuation suspendContinuation) {
        super(suspendContinuation);
        this.repository = conversationRepository;
    }

    @Override // app.core.SuspendContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.deleteConversationRemote(null, this);
    }
}
