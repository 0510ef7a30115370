/*
 * Continuation for GiftPackLoader.loadGiftPacks. On resume it keeps the incoming value in result,
 * sets the top bit of state while keeping the lower bits, and calls loadGiftPacks again with 0 and
 * itself.
 */
package app.chatroom2;

import app.core.SuspendContinuation;

public final class RequestContinuation extends SuspendContinuation {
    public Object result;
    public int state;
    public final GiftPackLoader loader;

    public RequestContinuation(GiftPackLoader giftPackLoader, SuspendContinuation suspendContinuation) {
        this.loader = giftPackLoader;
        super(suspendContinuation);
    }

    @Override // app.core.SuspendContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.loader.loadGiftPacks(0, this);
    }
}
