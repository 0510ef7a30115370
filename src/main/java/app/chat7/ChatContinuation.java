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
        // Re-enters the suspend function through this continuation and returns its result,
        // which is the suspended marker only when it actually suspends.
        return DelayKt.await(null, 0, null, this);
    }
}
