/*
 * Resumption frame for SelectedCurrencyFlow.collect. Each resume records the value, marks the sign
 * bit of label without touching its lower bits, and re-enters collect with this frame.
 */
package app.gift2;

import app.core.SuspendContinuation;

import kotlin.coroutines.Continuation;

public final class CollectFlowContinuation extends SuspendContinuation {
    public Object value;
    public int label;
    public final SelectedCurrencyFlow flow;

    public CollectFlowContinuation(SelectedCurrencyFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return flow.collect(null, this);
    }
}
