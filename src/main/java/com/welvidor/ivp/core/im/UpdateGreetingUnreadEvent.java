/*
 * Carries one unread greeting count as a value object: equality, hash code and string form all
 * derive from count alone, and copy builds a new event rather than changing this one.
 */
package com.welvidor.ivp.core.im;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateGreetingUnreadEvent {
    public int count;

    public UpdateGreetingUnreadEvent(int count) {
        this.count = count;
    }

    /**
     * When bit 1 of mask is set, the passed count is ignored and the event's own count is kept;
     * for example, with event.count 3, count 5 and mask 1 the copy holds 3, while mask 0 gives 5.
     */
    public static UpdateGreetingUnreadEvent copy$default(UpdateGreetingUnreadEvent event, int count, int mask, Object marker) {
        return event.copy((mask & 1) != 0 ? event.count : count);
    }

    public final int component1() {
        return this.count;
    }

    @NotNull
    public final UpdateGreetingUnreadEvent copy(int count) {
        return new UpdateGreetingUnreadEvent(count);
    }

    public final int getUnreadCount() {
        return this.count;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof UpdateGreetingUnreadEvent) {
                UpdateGreetingUnreadEvent event = (UpdateGreetingUnreadEvent) other;
                if (this.count == event.count) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return this.count;
    }

    @NotNull
    public String toString() {
        return "UpdateGreetingUnreadEvent(count=" + this.count + ')';
    }
}
