/*
 * Continuation frame for a suspend function reached through a_2.B. It keeps the label, the resume
 * value, a Context and a String tag across suspension, and each resumption calls a_2.B again with
 * this frame.
 */
package app.coroutine2;

import android.content.Context;
import android.support.v4.media.a_2;
import app.core.SuspendContinuation;
import kotlin.coroutines.Continuation;

public final class TokenContinuation extends SuspendContinuation {
    public int label;
    public Object result;
    public Context context;
    public String tag;

    public TokenContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return a_2.B(null, this);
    }
}
