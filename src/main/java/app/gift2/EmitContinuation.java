/*
 * Resumption frame for UserStateMapper.emit. invokeSuspend keeps the incoming result, sets the
 * sign bit of label while keeping its step bits, and calls emit again with this frame as
 * continuation.
 */
package app.gift2;

import app.core.SuspendContinuation;

import mainpage.UserStateMapper;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final UserStateMapper target;

    public EmitContinuation(UserStateMapper target, Continuation continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return target.emit(null, this);
    }
}
