/*
 * Continuation frame for PayloadHolder.fetchHornList: when resumed, it saves the value, sets the
 * sign bit of label, and passes itself back. Beside result and label, it carries the slots I$0 and
 * L$0 to L$3, typed int, Pair[], String, Pair[] and NetworkHorn.
 */
package app.cache;

import app.shared.ui.PayloadHolder;
import app.core.SuspendContinuation;

import kotlin.Pair;

import com.welvidor.ivp.core.api.model.NetworkHorn;

public final class HornLookupContinuation extends SuspendContinuation {
    public int I$0;
    public Pair[] L$0;
    public String L$1;
    public Pair[] L$2;
    public NetworkHorn L$3;
    public Object result;
    public int label;
    public final PayloadHolder owner;

    public HornLookupContinuation(PayloadHolder payloadHolder, SuspendContinuation continuation) {
        super(continuation);
        this.owner = payloadHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchHornList(this);
    }
}
