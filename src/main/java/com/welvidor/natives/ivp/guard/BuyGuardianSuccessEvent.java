/*
 * Immutable event that carries one int type. Equality, hashing and toString are all based on that
 * field alone. getType and getTypeCode return the same value.
 */
package com.welvidor.natives.ivp.guard;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BuyGuardianSuccessEvent {
    public final int type;

    public BuyGuardianSuccessEvent(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    @NotNull
    public final BuyGuardianSuccessEvent copy(int type) {
        return new BuyGuardianSuccessEvent(type);
    }

    /**
     * Bit 0 of the mask i means the type argument was left out, so the receiver's own type is
     * kept. obj is ignored. For example, a mask of 1 copies the event unchanged, while a mask of 0
     * uses the given type.
     */
    public static BuyGuardianSuccessEvent copy$default(BuyGuardianSuccessEvent buyGuardianSuccessEvent, int type, int i, Object obj) {
        if ((i & 1) != 0) {
            type = buyGuardianSuccessEvent.type;
        }
        return buyGuardianSuccessEvent.copy(type);
    }

    public final int getTypeCode() {
        return this.type;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BuyGuardianSuccessEvent)) {
            return false;
        }
        BuyGuardianSuccessEvent that = (BuyGuardianSuccessEvent) obj;
        return this.type == that.type;
    }

    @Override
    public int hashCode() {
        // Using the int itself as the hash keeps it consistent with equals, which compares only
        // type. For example, two events with type 3 both hash to 3.
        return this.type;
    }

    @Override
    @NotNull
    public String toString() {
        return "BuyGuardianSuccessEvent(type=" + this.type + ')';
    }
}
