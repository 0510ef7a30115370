/*
 * Continuation for NewUserPackViewModel.fetchPack that carries an extra int field, savedInt.
 * invokeSuspend records the resumed value, ORs Integer.MIN_VALUE into label, and calls fetchPack
 * again with itself.
 */
package billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchPackContinuation extends ContinuationImpl {
    public int savedInt;
    public Object result;
    public int label;
    public final NewUserPackViewModel owner;

    public FetchPackContinuation(NewUserPackViewModel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPack(this);
    }
}
