/*
 * Continuation frame for UserStateMapper.emit: when resumed, it stores the value, sets the sign
 * bit of label, and calls emit again with a null value and itself.
 */
package mainpage;

import app.core.SuspendContinuation;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final UserStateMapper owner;

    public EmitContinuation(UserStateMapper userStateMapper, Continuation continuation) {
        super(continuation);
        this.owner = userStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
