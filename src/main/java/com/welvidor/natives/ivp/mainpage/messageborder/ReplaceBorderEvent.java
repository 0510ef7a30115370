/*
 * Carries the id of a border to swap in, as an immutable value whose equality, hash and text all
 * depend on borderId alone.
 */
package com.welvidor.natives.ivp.mainpage.messageborder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReplaceBorderEvent {

    public final int borderId;

    public ReplaceBorderEvent(int borderId) {
        this.borderId = borderId;
    }

    // Default-argument bridge for copy: bit 0 of mask set means borderId was omitted.
    public static ReplaceBorderEvent copy$default(ReplaceBorderEvent event, int borderId, int mask, Object marker) {
        // For an event with id 5, mask 1 returns a copy with id 5 and ignores the 9 passed in,
        // while mask 0 returns a copy with id 9. The marker argument is never read.
        return event.copy((mask & 1) != 0 ? event.borderId : borderId);
    }

    public final int component1() {
        return borderId;
    }

    @NotNull
    public final ReplaceBorderEvent copy(int borderId) {
        return new ReplaceBorderEvent(borderId);
    }

    public final int getBorderId() {
        return borderId;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReplaceBorderEvent)) {
            return false;
        }
        ReplaceBorderEvent replaceBorderEvent = (ReplaceBorderEvent) obj;
        return this.borderId == replaceBorderEvent.borderId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, so id 7 hashes to 7 and equal events always hash alike.
        return this.borderId;
    }

    @Override
    @NotNull
    public String toString() {
        return "ReplaceBorderEvent(borderId=" + this.borderId + ")";
    }
}
