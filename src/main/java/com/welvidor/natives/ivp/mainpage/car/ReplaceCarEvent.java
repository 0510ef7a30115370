/*
 * Immutable event carrying a single car serial number, with Kotlin data-class members for copying,
 * destructuring and value equality.
 */
package com.welvidor.natives.ivp.mainpage.car;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReplaceCarEvent {
    public final int carSn;

    public ReplaceCarEvent(int carSn) {
        this.carSn = carSn;
    }

    // Kotlin copy with defaults: bit 0 of mask keeps the event's own carSn
    public static ReplaceCarEvent copy$default(ReplaceCarEvent event, int carSn, int mask, Object marker) {
        // Example: with mask 1, copy$default(event, 9, 1, null) on an event with carSn 4 yields
        // carSn 4; with mask 0 it yields 9.
        return event.copy((mask & 1) != 0 ? event.carSn : carSn);
    }

    public final int component1() {
        return carSn;
    }

    public final int getCarSn() {
        return carSn;
    }

    @NotNull
    public final ReplaceCarEvent copy(int carSn) {
        return new ReplaceCarEvent(carSn);
    }

    @Override
    @NotNull
    public String toString() {
        return "ReplaceCarEvent(carSn=" + carSn + ")";
    }

    @Override
    public int hashCode() {
        // The hash is the serial itself, so carSn 7 hashes to 7, and equal events always hash
        // equally.
        return carSn;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof ReplaceCarEvent)) {
            return false;
        }
        ReplaceCarEvent otherEvent = (ReplaceCarEvent) other;
        if (carSn != otherEvent.carSn) {
            return false;
        }
        return true;
    }
}
