/*
 * Keeps the paused state of an emit call on a UserStateMapper. Resuming saves the incoming value,
 * sets the label's sign bit and hands itself back to emit, so the call picks up where it stopped.
 */
package app.mainhost;

import app.core.SuspendContinuation;

import kotlin.coroutines.Continuation;

import mainpage.UserStateMapper;

public final class EmitFlowContinuation extends SuspendContinuation {
    public final UserStateMapper collector;
    public int label;
    public Object result;

    public EmitFlowContinuation(UserStateMapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // Flags the continuation as resumed before re-entering emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
