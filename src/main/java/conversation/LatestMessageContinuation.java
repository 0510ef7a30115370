/*
 * Keeps the state of ConversationUnreadLoader.loadUnreadCount between suspensions: the network
 * conversation, its user, its latest message, the result and the label. Resuming calls the loader
 * again with null conversation and message plus this object, after setting the sign bit of label.
 */
package conversation;

import app.core.SuspendContinuation;
import com.welvidor.ivp.core.api.model.NetConversation;
import com.welvidor.ivp.core.api.model.NetLatestMessage;
import com.welvidor.ivp.core.data.IMUser;

public final class LatestMessageContinuation extends SuspendContinuation {
    public NetConversation conversation;
    public IMUser user;
    public NetLatestMessage latestMessage;
    public Object result;
    public int label;
    public final ConversationUnreadLoader loader;

    public LatestMessageContinuation(ConversationUnreadLoader conversationUnreadLoader, SuspendContinuation suspendContinuation) {
        super(suspendContinuation);
        this.loader = conversationUnreadLoader;
    }

    @Override // app.core.SuspendContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.loader.loadUnreadCount((NetConversation) null, (NetLatestMessage) null, this);
    }
}
