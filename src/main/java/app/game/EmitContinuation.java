/*
 * Resumes UserStateMapper.emit: invokeSuspend records the incoming value in result, sets the top
 * bit of label and calls emit on the held mapper, passing null as the value and itself last.
 */
package app.game;

import mainpage.UserStateMapper;

public final class EmitContinuation extends ot.c {
    public final UserStateMapper emitter;
    public Object result;
    public int label;

    public EmitContinuation(UserStateMapper userStateMapper, mt.c continuation) {
        super(continuation);
        this.emitter = userStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
