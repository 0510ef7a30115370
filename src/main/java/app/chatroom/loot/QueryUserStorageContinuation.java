/*
 * The continuation for LootApi.queryUserStorage. On each resume it records the result, sets the
 * sign bit of label, and calls queryUserStorage again with arguments 0 and null plus itself.
 */
package app.chatroom.loot;

import app.core.SuspendContinuation;

public final class QueryUserStorageContinuation extends SuspendContinuation {
    public final LootApi owner;

    public Object result;
    public int label;

    public QueryUserStorageContinuation(LootApi lootApi, SuspendContinuation suspendContinuation) {
        super(suspendContinuation);
        this.owner = lootApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.owner.queryUserStorage(0, null, this);
    }
}
