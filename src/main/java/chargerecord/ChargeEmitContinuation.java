/*
 * Holds the suspended state of UserStateMapper.emit. On resume, invokeSuspend saves the incoming
 * value in result, sets the sign bit of label, and re-enters emit with a null first argument and
 * itself.
 */
package chargerecord;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import mainpage.UserStateMapper;

public final class ChargeEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserStateMapper mapper;

    public ChargeEmitContinuation(UserStateMapper mapper, Continuation completion) {
        super(completion);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
