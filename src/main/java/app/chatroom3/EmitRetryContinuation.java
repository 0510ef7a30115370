/*
 * Continuation for UserStateMapper.emit, behaving exactly like EmitContinuation. It saves the
 * resumed value in result, sets the top bit of state and calls emit again with null and itself,
 * passing back emit's return value.
 */
package app.chatroom3;

import app.continuation.ContinuationHandle;
import app.core.SuspendContinuation;
import mainpage.UserStateMapper;

public final class EmitRetryContinuation extends SuspendContinuation {
    public Object result;
    public int state;
    public final UserStateMapper mapper;

    public EmitRetryContinuation(UserStateMapper userStateMapper, ContinuationHandle continuation) {
        this.mapper = userStateMapper;
        super(continuation);
    }

    @Override // app.core.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object emit = this.mapper.emit(null, this);
        return emit;
    }
}
