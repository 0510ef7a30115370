/*
 * Captures a DAO instance and one RIMUser so that a later invoke call on a connection either
 * updates or inserts that user, according to the token fixed at construction.
 */
package com.welvidor.ivp.core.data.dao;

import com.welvidor.ivp.core.data.RIMUser;

import g8.a_2;

import kotlin.jvm.functions.Function1;

public final class IMUserDaoTransaction implements c {

    // 0 updates the user, any other value inserts it.
    public final int $token;
    public final IMUserDao_Impl dao;
    public final RIMUser user;

    public IMUserDaoTransaction(IMUserDao_Impl dao, RIMUser user, int token) {
        this.$token = token;
        this.dao = dao;
        this.user = user;
    }

    @Override
    public final Object invoke(Object dbConnection) {
        // Only 0 selects the update. Every other value, including negatives, reaches the insert
        // branch, so an unexpected token inserts instead of failing.
        switch (this.$token) {
            case 0:
                return IMUserDao_Impl.updateUser(this.dao, this.user, (a_2) dbConnection);
            default:
                return IMUserDao_Impl.insertUser(this.dao, this.user, (a_2) dbConnection);
        }
    }
}
