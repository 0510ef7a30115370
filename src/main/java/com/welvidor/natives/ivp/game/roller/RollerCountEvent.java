/*
 * Immutable value event holding one int count. equals, hashCode and toString use only that field,
 * and copy or copy$default produce new events rather than changing this one.
 */
package com.welvidor.natives.ivp.game.roller;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RollerCountEvent {
    public final int count;

    public RollerCountEvent(int count) {
        this.count = count;
    }

    // Copies the event, keeping the current value when bit 0 of the mask is set
    public static RollerCountEvent copy$default(RollerCountEvent event, int count, int mask, Object marker) {
        // For example, an event of 3 copied with count 9 and mask 1 stays 3, while mask 0 gives 9.
        return event.copy((mask & 1) != 0 ? event.count : count);
    }

    public final int getCount() {
        return this.count;
    }

    @NotNull
    public final RollerCountEvent copy(int count) {
        return new RollerCountEvent(count);
    }

    /**
     * Returns the same field as getCount.
     */
    public final int getCurrentCount() {
        return this.count;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RollerCountEvent)) {
            return false;
        }
        RollerCountEvent event = (RollerCountEvent) other;
        return count == event.count;
    }

    @Override
    public int hashCode() {
        // The count is its own hash, so equal counts always hash equally; for example, 5 hashes to
        // 5.
        return count;
    }

    @Override
    @NotNull
    public String toString() {
        return "RollerCountEvent(count=" + count + ")";
    }
}
