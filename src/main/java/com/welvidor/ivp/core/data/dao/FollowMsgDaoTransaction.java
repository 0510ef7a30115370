/*
 * Captures a DAO instance and a list so that a later invoke call on a connection either inserts or
 * deletes that whole list, as chosen by the token given at construction.
 */
package com.welvidor.ivp.core.data.dao;

import java.util.List;

import g8.a_2;

import kotlin.jvm.functions.Function1;

public final class FollowMsgDaoTransaction implements c {

    // 0 inserts the list, any other value deletes it.
    public final int $token;
    public final FollowMsgDao_Impl dao;
    public final List list;

    /**
     * The token is the last parameter, after the DAO and the list.
     */
    public FollowMsgDaoTransaction(FollowMsgDao_Impl dao, List list, int token) {
        this.$token = token;
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object invoke(Object dbConnection) {
        switch (this.$token) {
            case 0:
                // The DAO, list and connection are forwarded unchanged, and the helper's result is
                // returned as is.
                return FollowMsgDao_Impl.insertAllAction(this.dao, this.list, (a_2) dbConnection);
            default:
                return FollowMsgDao_Impl.deleteAction(this.dao, this.list, (a_2) dbConnection);
        }
    }
}
