/*
 * Immutable value event holding one boolean for whether a roller count is available. Equality,
 * hash and text all come from that single field, so two events with the same flag are
 * interchangeable. copy returns a new event, and copy$default lets callers leave the argument out.
 */
package com.welvidor.natives.ivp.game.roller;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RollerCountAvailableEvent {
    public final boolean available;

    public RollerCountAvailableEvent(boolean available) {
        this.available = available;
    }

    // Copies the event, keeping the current value when bit 0 of the mask is set
    public static RollerCountAvailableEvent copy$default(RollerCountAvailableEvent event, boolean available,
            int mask, Object marker) {
        // For example, mask 1 keeps event.available whatever flag is passed, while mask 0 uses the
        // passed flag; marker is ignored.
        return event.copy((mask & 1) != 0 ? event.available : available);
    }

    public final boolean getAvailable() {
        return this.available;
    }

    @NotNull
    public final RollerCountAvailableEvent copy(boolean available) {
        return new RollerCountAvailableEvent(available);
    }

    /**
     * Same value as getAvailable; both read the one field.
     */
    public final boolean isAvailable() {
        return this.available;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RollerCountAvailableEvent)) {
            return false;
        }
        RollerCountAvailableEvent event = (RollerCountAvailableEvent) other;
        return available == event.available;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, consistent with equals
        // comparing only this field.
        return Boolean.hashCode(available);
    }

    @Override
    @NotNull
    public String toString() {
        return "RollerCountAvailableEvent(available=" + available + ")";
    }
}
