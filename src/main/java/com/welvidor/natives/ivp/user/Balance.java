/*
 * Holds a mutable pair of gold and conch amounts with value equality. Each field can be read under
 * two names, and copy builds a new instance. equals, hashCode and toString all use both fields.
 */
package com.welvidor.natives.ivp.user;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 个人账户余额
 *
 */

public final class Balance {

    public long gold;    // 金币
    public long conch;  // 海螺

    public Balance(long gold, long conch) {
        this.gold = gold;
        this.conch = conch;
    }

    public final long getGold() {
        return gold;
    }

    public final long getConch() {
        return conch;
    }

    @NotNull
    public final Balance copy(long gold, long conch) {
        return new Balance(gold, conch);
    }

    /**
     * Fills in the fields the caller left out from the source balance: mask bit 1 keeps its gold
     * and bit 2 keeps its conch. For example, mask 3 yields an equal copy and mask 0 uses both
     * given values.
     */
    public static Balance copy$default(Balance balance, long gold, long conch, int mask, Object marker) {
        if ((mask & 1) != 0) {
            gold = balance.gold;
        }

        if ((mask & 2) != 0) {
            conch = balance.conch;
        }

        return balance.copy(gold, conch);
    }

    public final long getConchAmount() {
        return this.conch;
    }

    public final long getGoldAmount() {
        return this.gold;
    }

    public final void setConch(long conch) {
        this.conch = conch;
    }

    public final void setGold(long gold) {
        this.gold = gold;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof Balance) {
                Balance balance = (Balance) other;
                if (this.gold == balance.gold && this.conch == balance.conch) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int goldHash = Long.hashCode(this.gold);
        int conchHash = Long.hashCode(this.conch);
        // For gold 1 and conch 2 this gives 1 * 31 + 2 = 33. Because the setters change these
        // fields, the hash of a Balance changes with them.
        return goldHash * 31 + conchHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "Balance(gold=" + this.gold + ", conch=" + this.conch + ")";
    }
}
