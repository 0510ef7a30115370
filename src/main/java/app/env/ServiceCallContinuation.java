/*
 * Carries the result and label for a suspended UrlSyncer.fetchUrls call. invokeSuspend stores the
 * result, sets the sign bit of label and calls fetchUrls with itself.
 */
package app.env;

public final class ServiceCallContinuation extends ot.c {
    public Object result;
    public int label;
    public final UrlSyncer owner;

    public ServiceCallContinuation(UrlSyncer owner, ot.c continuationCreate) {
        super(continuationCreate);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.fetchUrls(this);
    }
}
