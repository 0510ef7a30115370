/*
 * Keeps the state of the suspending AccountUtils.saveLoginAccount between suspensions.
 * invokeSuspend stores the result, sets the top bit of state and calls that method again with this
 * object to continue it.
 */
package com.welvidor.natives.ivp.common.util;

import com.welvidor.ivp.core.api.model.NetworkLogin;
import com.welvidor.ivp.core.data.AccountInfo;

public final class LoginContinuation extends ot.c {
    public int state;
    public io.objectbox.a_2 box;
    public String token;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return AccountUtils.saveLoginAccount(null, null, 0, null, this);
    }

    public NetworkLogin login;
    public AccountInfo account;
    public Object result;

    public LoginContinuation(mt.c completion) {
        super(completion);
    }
}
