/*
 * Keeps the resume state of UserStateMapper.emit. On resume it stores the result, sets the sign
 * bit of label, and calls emit again with a null value and this object.
 */
package app.post.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import mainpage.UserStateMapper;

public final class FlowEmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserStateMapper collector;

    public FlowEmitContinuation2(UserStateMapper userStateMapper, Continuation continuation) {
        super(continuation);
        this.collector = userStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
