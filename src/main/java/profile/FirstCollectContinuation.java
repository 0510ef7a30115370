/*
 * Holds the suspended state of ProfileFieldFlow.collect. On resume, invokeSuspend keeps the
 * incoming value, sets the sign bit of label, and re-enters collect with a null first argument and
 * itself.
 */
package profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProfileFieldFlow collector;

    public FirstCollectContinuation(ProfileFieldFlow collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
