/*
 * Resumes ChatSettings.loadReadState after a suspension. It stores the result and flags label with
 * its sign bit, then calls the method again with 0 and this object.
 */
package conversation;

import app.core.SuspendContinuation;

public final class ReadStateContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final ChatSettings settings;

    public ReadStateContinuation(ChatSettings chatSettings, SuspendContinuation suspendContinuation) {
        super(suspendContinuation);
        this.settings = chatSettings;
    }

    @Override // app.core.SuspendContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.settings.loadReadState(0, this);
    }
}
