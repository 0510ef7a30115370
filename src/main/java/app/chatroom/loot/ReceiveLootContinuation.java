/*
 * The continuation for LootApi.receiveLoot. Each resume stores the incoming result, sets label's
 * sign bit, and re-enters receiveLoot with arguments 0 and null and this continuation.
 */
package app.chatroom.loot;

import app.core.SuspendContinuation;

public final class ReceiveLootContinuation extends SuspendContinuation {
    public final LootApi owner;

    public Object result;
    public int label;

    public ReceiveLootContinuation(LootApi lootApi, SuspendContinuation suspendContinuation) {
        super(suspendContinuation);
        this.owner = lootApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.owner.receiveLoot(0, null, this);
    }
}
