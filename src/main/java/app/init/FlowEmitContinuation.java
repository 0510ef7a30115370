/*
 * Continuation for UserStateMapper.emit: invokeSuspend keeps the resumed result, sets the top bit
 * of label and calls emit again with a null value and itself, letting emit continue from its saved
 * label.
 */
package app.init;

import app.core.SuspendContinuation;
import mainpage.UserStateMapper;

import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends SuspendContinuation {

    public final UserStateMapper target;

    public Object result;
    public int label;

    public FlowEmitContinuation(UserStateMapper target, Continuation completion) {
        super(completion);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return target.emit(null, this);
    }
}
