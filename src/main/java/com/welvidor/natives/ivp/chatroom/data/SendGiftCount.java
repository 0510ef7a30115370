/*
 * Immutable pair of a gift count num and a time value, with Kotlin data-class style members:
 * positional component accessors, copy, and equals, hashCode and toString that are all based on
 * both fields.
 */
package com.welvidor.natives.ivp.chatroom.data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 发送礼物数量统计
 */
public final class SendGiftCount {

    public final int num;
    public final int time;

    public SendGiftCount(int num, int time) {
        this.num = num;
        this.time = time;
    }

    // Bits in mask mark the arguments to take from the given instance instead.
    public static SendGiftCount copy$default(SendGiftCount count, int num, int time, int mask, Object marker) {
        // For example, mask 2 with num 5 gives SendGiftCount(5, count.time), and mask 0 uses both
        // arguments; the marker argument is ignored.
        return count.copy((mask & 1) != 0 ? count.num : num, (mask & 2) != 0 ? count.time : time);
    }

    public final int component1() {
        return this.num;
    }

    public final int component2() {
        return this.time;
    }

    public final int getNum() {
        return this.num;
    }

    public final int getTime() {
        return this.time;
    }

    @NotNull
    public final SendGiftCount copy(int num, int time) {
        return new SendGiftCount(num, time);
    }

    @NotNull
    @Override
    public String toString() {
        return "SendGiftCount(num=" + this.num + ", time=" + this.time + ")";
    }

    @Override
    public int hashCode() {
        // Computes 31 times hash(num) plus hash(time); for num 2 and time 3 that is 65, so pairs
        // that are equal always hash equal, as equals requires.
        int result = Integer.hashCode(this.num);
        return result * 31 + Integer.hashCode(this.time);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // The same reference is equal at once. Otherwise another SendGiftCount is equal only when
        // both num and time match, and null fails the instanceof test.
        if (this != other) {
            if (other instanceof SendGiftCount) {
                SendGiftCount it = (SendGiftCount) other;
                if (this.num == it.num && this.time == it.time) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
