/*
 * Resumption state for SyvoRioHostRepository.fetchHosts: it keeps a label and the resumed value,
 * and on resume passes itself back to fetchHosts.
 */
package syvorio;

import app.core.SuspendContinuation;

public final class GuestLoadContinuation extends SuspendContinuation {
    public int label;
    public final SyvoRioHostRepository owner;
    public Object result;

    public GuestLoadContinuation(SyvoRioHostRepository syvoRioHostRepository, SuspendContinuation continuation) {
        super(continuation);
        this.owner = syvoRioHostRepository;
    }

    @Override // app.core.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and leaves the lower label bits as they were before fetchHosts is
        // entered again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchHosts(this);
    }
}
