/*
 * Immutable event carrying one hasNew flag, shaped like a Kotlin data class so that two events
 * with the same flag compare equal and hash equal.
 */
package com.welvidor.natives.ivp.chatroom.data;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateGiftPackPointEvent {

    public final boolean hasNew;

    public UpdateGiftPackPointEvent(boolean hasNew) {
        this.hasNew = hasNew;
    }

    // Bit 1 of mask means hasNew is taken from the given instance instead.
    public static UpdateGiftPackPointEvent copy$default(UpdateGiftPackPointEvent event, boolean hasNew, int mask, Object marker) {
        // For example, copy$default(event, false, 1, null) returns a copy holding event.hasNew
        // rather than false, while mask 0 uses the argument.
        return event.copy((mask & 1) != 0 ? event.hasNew : hasNew);
    }

    public final boolean component1() {
        return this.hasNew;
    }

    public final boolean getHasNew() {
        return this.hasNew;
    }

    @NotNull
    public final UpdateGiftPackPointEvent copy(boolean hasNew) {
        return new UpdateGiftPackPointEvent(hasNew);
    }

    @NotNull
    @Override
    public String toString() {
        return "UpdateGiftPackPointEvent(hasNew=" + this.hasNew + ")";
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, which keeps the hash consistent
        // with equals, since equals looks only at the flag.
        return Boolean.hashCode(hasNew);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            // A null or other-typed argument fails the instanceof test and returns false;
            // otherwise only the flags are compared.
            return other instanceof UpdateGiftPackPointEvent && this.hasNew == ((UpdateGiftPackPointEvent) other).hasNew;
        } else {
            return true;
        }
    }
}
