/*
 * Continuation frame for RouteHelper.fetch. It holds the label, the resume value, and the context
 * and data kept across suspension, and each resumption calls fetch again on the same caller with
 * this frame.
 */
package app.coroutine2;

import android.content.Context;
import app.core.SuspendContinuation;
import app.router.RouteHelper;

import java.io.Serializable;

public final class SuspendCallContinuation extends SuspendContinuation {
    public int label;
    public Object result;

    public final RouteHelper caller;
    public Context context;
    public Serializable data;

    public SuspendCallContinuation(RouteHelper caller, SuspendContinuation completion) {
        super(completion);
        this.caller = caller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return caller.fetch(null, this);
    }
}
