/*
 * Keeps the suspended state of GiftListLoader.loadGiftList. The key, dao, items and callback
 * fields survive across suspension, and invokeSuspend stores the resumed value, flags label and
 * re-enters loadGiftList with this frame.
 */
package app.gift2;

import java.util.ArrayList;

import app.core.SuspendContinuation;

import kotlin.jvm.functions.Function0;

import io.objectbox.a_2;

public final class BadgeSyncContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public final GiftListLoader suspendFunction;
    public String key;
    public a_2 dao;
    public ArrayList items;
    public Function0 callback;

    public BadgeSyncContinuation(GiftListLoader suspendFunction, SuspendContinuation continuation) {
        super(continuation);
        this.suspendFunction = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, so a label of 2 becomes -2147483646 and its low step bits are
        // kept.
        this.label |= Integer.MIN_VALUE;
        return suspendFunction.loadGiftList(null, this);
    }
}
