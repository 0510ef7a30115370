/*
 * Resumes UserStateMapper.emit after a suspension. It keeps the incoming result and flags label
 * with its sign bit, then calls emit again with a null value and this object.
 */
package conversation;

import app.core.SuspendContinuation;
import kotlin.coroutines.Continuation;
import mainpage.UserStateMapper;

public final class EmitContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final UserStateMapper mapper;

    public EmitContinuation(UserStateMapper userStateMapper, Continuation continuation) {
        super(continuation);
        this.mapper = userStateMapper;
    }

    @Override // app.core.SuspendContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
