/*
 * Continuation that re-enters UserStateMapper.emit when resumed, keeping the resume value in
 * result and a progress flag in label.
 */
package app.post.ui;

import app.core.SuspendContinuation;

import mainpage.UserStateMapper;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends SuspendContinuation {
    public final UserStateMapper mapper;
    public Object result;
    public int label;

    public FlowEmitContinuation(UserStateMapper userStateMapper, Continuation continuation) {
        super(continuation);
        this.mapper = userStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Sets the sign bit of label, then calls emit with a null first argument and this same
        // continuation, which leaves emit to read result and label.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
