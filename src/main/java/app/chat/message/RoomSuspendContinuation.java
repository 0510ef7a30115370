/*
 * Continuation that stores the value it is resumed with. It sets the sign bit of label, then calls
 * ChatUtils.buildUserMessage again with null, null, 0 and false, passing itself as the
 * continuation.
 */
package app.chat.message;

import app.chatroom.util2.ChatUtils;
import app.core.SuspendContinuation;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;

public final class RoomSuspendContinuation extends SuspendContinuation {
    public ChatMessage L$0;
    public ArrayList L$1;
    public int I$0;
    public int I$1;
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return ChatUtils.buildUserMessage(null, null, 0, false, this);
    }

    public RoomSuspendContinuation(Continuation $completion) {
        super($completion);
    }
}
