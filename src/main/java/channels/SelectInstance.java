/*
 * Holds one select clause: its owner, token, callbacks and payload, plus the index and result
 * filled in once it is registered. dispose releases that registration according to the kind of
 * result.
 */
package channels;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.DisposableHandle;

import kotlin.jvm.functions.Function3;

import segments.SelectRegistration;

public final class SelectInstance {
    public int index;
    public Object result;
    public final Select owner;
    public final Object token;
    public final Function3 onSelect;
    public final Function3 onAbort;
    public final Object payload;
    public final SuspendLambda context;
    public final Function3 onComplete;

    public SelectInstance(
            Select owner,
            Object token,
            Function3 onSelect,
            Function3 onAbort,
            com.google.common.base.RedirectState payload,
            SuspendLambda context,
            Function3 onComplete) {
        super();
        this.owner = owner;
        this.token = token;
        this.onSelect = onSelect;
        this.onAbort = onAbort;
        this.payload = payload;
        this.context = context;
        this.onComplete = onComplete;
        // -1 means no index has been assigned yet; dispose passes the value on unchanged.
        this.index = -1;
    }

    public final void dispose() {
        Object result = this.result;
        // A SelectRegistration result is cancelled at index within the owner's context instead of
        // being disposed.
        if (result instanceof SelectRegistration) {
            ((SelectRegistration) result).onCancellation(this.index, this.owner.context);
            return;
        }
        DisposableHandle handle;
        if (result instanceof DisposableHandle) {
            handle = (DisposableHandle) result;
        } else {
            handle = null;
        }
        // A null result, or one of any other type, makes dispose do nothing.
        if (handle != null) {
            handle.dispose();
        }
    }
}
