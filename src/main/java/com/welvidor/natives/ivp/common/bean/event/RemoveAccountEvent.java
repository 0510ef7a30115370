/*
 * Wraps the AccountInfo passed to its constructor; there is no setter, so each event keeps that
 * one reference.
 */
package com.welvidor.natives.ivp.common.bean.event;

import com.welvidor.ivp.core.data.AccountInfo;

/**
 * 移除用户事件
 */
public class RemoveAccountEvent {
    private AccountInfo accountInfo;

    public RemoveAccountEvent(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }
}
