package app.chat7;

import app.bindings.DelayKt;
import app.core.SuspendContinuation;

import state.ViewState;

/**
 * Holds state, count and text for a suspend function between suspension points.
 */
public final class ChatContinuation extends SuspendContinuation {
    public ViewState state;
    public int count;
    public Object result;
    public int label;
    public String text;

    public ChatContinuation(mt.c completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Whatever await returns is discarded, and the suspended marker is always returned, so
        // progress resumes through this continuation.
        DelayKt.await(null, 0, null, this);
        return nt.a_2.COROUTINE_SUSPENDED;
    }
}
