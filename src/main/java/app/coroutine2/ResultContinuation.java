/*
 * Continuation frame for a suspend function reached through a_2.A. It keeps the label and the
 * resume value, and on resumption calls a_2.A again with this frame so the state machine can
 * continue.
 */
package app.coroutine2;

import android.support.v4.media.a_2;
import app.core.SuspendContinuation;
import kotlin.coroutines.Continuation;

public final class ResultContinuation extends SuspendContinuation {
    public int label;
    public Object result;

    public ResultContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return a_2.A(null, this);
    }
}
