/*
 * Holds the suspended state of FlowCollector2.collect. On resume, invokeSuspend saves the incoming
 * value in result, sets the sign bit of label, and re-enters collect with a null first argument
 * and this continuation.
 */
package billing;

import flow.FlowCollector2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector2 collector;

    public CollectContinuation(FlowCollector2 collector, Continuation completion) {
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
