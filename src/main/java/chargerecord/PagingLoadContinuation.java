/*
 * Continuation for ChargeRecordPagingSource.load that carries an extra int field, savedInt.
 * invokeSuspend stores the resumed value, ORs the sign bit into label, and calls load again with a
 * null key argument.
 */
package chargerecord;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagingLoadContinuation extends ContinuationImpl {
    public int savedInt;
    public Object result;
    public int label;
    public final ChargeRecordPagingSource source;

    public PagingLoadContinuation(ChargeRecordPagingSource source, ContinuationImpl completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.load(null, this);
    }
}
