/*
 * Holds the state of the suspending AccountUtils.updateAccountPassword. On resume it saves the
 * result, sets the top bit of state and calls that method again with this object.
 */
package com.welvidor.natives.ivp.common.util;

import com.welvidor.ivp.core.data.AccountInfo;

public final class AccountContinuation extends ot.c {
    public AccountContinuation(mt.c completion) {
        super(completion);
    }

    public int state;
    public io.objectbox.a_2 box;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return AccountUtils.updateAccountPassword(0, null, this);
    }

    public AccountInfo account;
    public AccountInfo cachedAccount;
}
