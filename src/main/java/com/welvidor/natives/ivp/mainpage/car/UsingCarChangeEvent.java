/*
 * Immutable event pairing a car serial number with a boolean usage flag, with Kotlin data-class
 * members for copying, destructuring and value equality on both fields.
 */
package com.welvidor.natives.ivp.mainpage.car;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UsingCarChangeEvent {
    public final int carSn;
    public final boolean using;

    public UsingCarChangeEvent(int carSn, boolean using) {
        this.carSn = carSn;
        this.using = using;
    }

    // Kotlin copy with defaults: set bits in mask keep the event's own values
    public static UsingCarChangeEvent copy$default(UsingCarChangeEvent event, int carSn, boolean using, int mask, Object marker) {
        // Bit 0 keeps carSn and bit 1 keeps using. Example: for an event (5, true),
        // copy$default(event, 9, false, 2, null) keeps using and takes the new serial, giving (9,
        // true).
        return event.copy((mask & 1) != 0 ? event.carSn : carSn, (mask & 2) != 0 ? event.using : using);
    }

    public final int component1() {
        return carSn;
    }

    public final boolean component2() {
        return using;
    }

    public final int getCarSn() {
        return carSn;
    }

    public final boolean getUsing() {
        return using;
    }

    @NotNull
    public final UsingCarChangeEvent copy(int carSn, boolean using) {
        return new UsingCarChangeEvent(carSn, using);
    }

    @Override
    @NotNull
    public String toString() {
        return "UsingCarChangeEvent(carSn=" + carSn + ", using=" + using + ")";
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode is 1231 for true and 1237 for false. So (2, true) hashes to 2 * 31 +
        // 1231 = 1293; int overflow on large serials only wraps the hash.
        return carSn * 31 + Boolean.hashCode(using);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null; both fields must then match for equality, consistent with
        // hashCode.
        if (!(other instanceof UsingCarChangeEvent)) {
            return false;
        }
        UsingCarChangeEvent otherEvent = (UsingCarChangeEvent) other;
        if (carSn != otherEvent.carSn) {
            return false;
        }
        if (using != otherEvent.using) {
            return false;
        }
        return true;
    }
}
