/*
 * Carries the result and label for a suspended UrlSyncer.updateRsaKey call. invokeSuspend stores
 * the result, sets the sign bit of label and calls updateRsaKey with two nulls and itself.
 */
package app.env;

public final class ServiceRetryContinuation extends ot.c {
    public Object result;
    public int label;
    public final UrlSyncer owner;

    public ServiceRetryContinuation(UrlSyncer owner, ot.c continuationCreate) {
        super(continuationCreate);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.owner.updateRsaKey(null, null, this);
    }
}
