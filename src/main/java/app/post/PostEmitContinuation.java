/*
 * A continuation for UserStateMapper.emit. When resumed it keeps the result, sets the sign bit of
 * label to mark a resumption, and re-enters emit with itself as the continuation so that emit can
 * pick up from the saved state.
 */
package app.post;

import mainpage.UserStateMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostEmitContinuation extends ContinuationImpl {

    public PostEmitContinuation(
            UserStateMapper mapper, Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    public final UserStateMapper mapper;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return mapper.emit(null, this);
    }
}
