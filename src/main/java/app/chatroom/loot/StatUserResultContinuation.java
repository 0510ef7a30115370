/*
 * The continuation for LootApi.statUserResult. Every resume saves the result, sets the sign bit of
 * label, and calls statUserResult again with null, 0, null, null and this continuation.
 */
package app.chatroom.loot;

import app.core.SuspendContinuation;

public final class StatUserResultContinuation extends SuspendContinuation {
    public final LootApi owner;

    public Object result;
    public int label;

    public StatUserResultContinuation(LootApi lootApi, SuspendContinuation suspendContinuation) {
        super(suspendContinuation);
        this.owner = lootApi;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.owner.statUserResult(null, 0, null, null, this);
    }
}
