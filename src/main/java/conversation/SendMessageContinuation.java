/*
 * Keeps the state of ChatSettings.sendMessage across suspensions: the receiver id, the user, the
 * timestamp, the type and the label. Resuming repeats the call with null and zero arguments plus
 * this object, after setting the sign bit of label.
 */
package conversation;

import app.core.SuspendContinuation;
import com.welvidor.ivp.core.data.IMUser;

public final class SendMessageContinuation extends SuspendContinuation {
    public String receiverId;
    public Object result;
    public int label;
    public final ChatSettings settings;
    public long timestamp;
    public int type;
    public IMUser user;

    public SendMessageContinuation(ChatSettings chatSettings, SuspendContinuation suspendContinuation) {
        super(suspendContinuation);
        this.settings = chatSettings;
    }

    @Override // app.core.SuspendContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.settings.sendMessage(null, null, null, null, 0L, 0, null, this);
    }
}
