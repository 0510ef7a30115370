/*
 * Keeps the resume state of UserStateMapper.emit. invokeSuspend saves the result, sets the sign
 * bit of label and re-enters emit with a null value and this object.
 */
package dalvotec;

import mainpage.UserStateMapper;

/** Continuation state for UserStateMapper.emit. */
public final class FlowEmitContinuation extends ot.c {

    public Object result;
    public int label;
    public final UserStateMapper collector;

    public FlowEmitContinuation(UserStateMapper owner, mt.c continuation) {
        super(continuation);
        this.collector = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
