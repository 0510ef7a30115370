/*
 * Resume state for owner.fetchEncodedKey. invokeSuspend records the result, sets the top bit of
 * state (0x80000000, the same bit as Integer.MIN_VALUE) and calls that method again with this
 * object.
 */
package com.welvidor.natives.ivp.common.util;

public final class SuspendCallContinuation extends ot.c {
    public final AccountUtils owner;
    public int state;
    public Object result;

    public SuspendCallContinuation(AccountUtils owner, ot.c completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= 0x80000000;
        return this.owner.fetchEncodedKey(null, this);
    }
}
