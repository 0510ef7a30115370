/*
 * Keeps the state for one suspended UrlSyncer.ensureUrls call, with ServerZone and
 * RemoteAppConfigRepository slots. invokeSuspend records the result, sets the sign bit of label
 * and calls ensureUrls on the owner with null arguments and itself.
 */
package app.env;

import com.welvidor.ivp.core.data.datastore.RemoteAppConfigRepository;

public final class SaveConfigContinuation extends ot.c {
    public Object L$0;
    public ServerZone L$1;
    public RemoteAppConfigRepository L$2;
    public Object result;
    public int label;
    public final UrlSyncer owner;

    public SaveConfigContinuation(UrlSyncer owner, ot.c continuationCreate) {
        super(continuationCreate);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.owner.ensureUrls(null, null, null, this);
    }
}
