/*
 * Keeps the state for one suspended UrlSyncer.fetchAndSave call: a ServerZone and a
 * RemoteAppConfigRepository slot, the last result and the label. invokeSuspend stores the result,
 * sets the sign bit of label and calls fetchAndSave with null arguments and itself.
 */
package app.env;

import com.welvidor.ivp.core.data.datastore.RemoteAppConfigRepository;

public final class LoadConfigContinuation extends ot.c {
    public Object L$0;
    public ServerZone L$1;
    public RemoteAppConfigRepository L$2;
    public Object result;
    public int label;
    public final UrlSyncer owner;

    public LoadConfigContinuation(UrlSyncer owner, ot.c continuationCreate) {
        super(continuationCreate);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return this.owner.fetchAndSave(null, null, null, this);
    }
}
