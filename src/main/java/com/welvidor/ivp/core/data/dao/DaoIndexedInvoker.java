/*
 * Runs one of eleven static DAO helpers against the connection passed to invoke, with the helper
 * picked by the token and fed the stored index. Both numbers are fixed at construction, so one
 * instance can be built ahead of time and passed on as a callback. Each invoke call then runs the
 * same helper with the same index on whatever connection it receives.
 */
package com.welvidor.ivp.core.data.dao;

import g8.a_2;

import kotlin.jvm.functions.Function1;

public final class DaoIndexedInvoker implements c {

    // Selects which DAO query this instance runs.
    public final int $token;
    /**
     * Passed as the first argument to whichever helper the token selects, and quoted in the
     * default branch's exception message.
     */
    public final int index;

    /**
     * The parameters come as index first and token second, the reverse of the field order.
     * Swapping them at a call site still compiles but runs a different helper with a different
     * index.
     */
    public DaoIndexedInvoker(int index, int token) {
        this.$token = token;
        this.index = index;
    }

    @Override
    public final Object invoke(Object dbConnection) {
        // Each of tokens 0 to 10 maps to exactly one helper. In these cases the argument is cast
        // to a_2, so any other argument type throws ClassCastException before the helper runs.
        switch (this.$token) {
            case 0:
                return BadgeDao_Impl.findByBadgeIdOnConnection(this.index, (a_2) dbConnection);
            case 1:
                return BlacklistDao_Impl.queryOnConnection(this.index, (a_2) dbConnection);
            case 2:
                return BlacklistDao_Impl.deleteOnConnection(this.index, (a_2) dbConnection);
            case 3:
                return Car1Dao_Impl.findByCarIdOnConnection(this.index, (a_2) dbConnection);
            case 4:
                return FollowMsgDao_Impl.selectAllLiveData(this.index, (a_2) dbConnection);
            case 5:
                return FollowMsgDao_Impl.selectAllFlow(this.index, (a_2) dbConnection);
            case 6:
                return FollowMsgDao_Impl.selectUnreadCountFlow(this.index, (a_2) dbConnection);
            case 7:
                return FollowMsgDao_Impl.selectUnreadCount(this.index, (a_2) dbConnection);
            case 8:
                return FollowMsgDao_Impl.selectAllByUser(this.index, (a_2) dbConnection);
            case 9:
                return HornDao_Impl.executeFindById(this.index, (a_2) dbConnection);
            case 10:
                return IMUserDao_Impl.selectUserById(this.index, (a_2) dbConnection);
            default:
                ((Integer) dbConnection).intValue();
                // The default branch ends here, and its message uses the index, not the token:
                // with index 5 it reads "Collection doesn't contain element at index 5.".
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.index + ".");
        }
    }
}
