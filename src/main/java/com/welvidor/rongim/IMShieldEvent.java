/*
 * Immutable value that pairs a shield flag with an integer target id. It has value equality,
 * hashing and a readable string form, and its copy helpers build new instances rather than
 * changing fields.
 */
package com.welvidor.rongim;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IMShieldEvent {
    public final boolean shield;
    public final int targetId;

    public IMShieldEvent(boolean shield, int targetId) {
        this.shield = shield;
        this.targetId = targetId;
    }

    public final boolean component1() {
        return shield;
    }

    public final int component2() {
        return targetId;
    }

    @NotNull
    public final IMShieldEvent copy(boolean shield, int targetId) {
        return new IMShieldEvent(shield, targetId);
    }

    /**
     * Bit 1 of the mask keeps the original shield and bit 2 keeps the original targetId; the last
     * argument is never read. For example, mask 2 with z=true gives a copy with shield true and
     * the old targetId.
     */
    public static IMShieldEvent copy$default(IMShieldEvent iMShieldEvent, boolean z, int i, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            z = iMShieldEvent.shield;
        }
        if ((i2 & 2) != 0) {
            i = iMShieldEvent.targetId;
        }
        return iMShieldEvent.copy(z, i);
    }

    public final boolean getShield() {
        return shield;
    }

    public final int getTargetId() {
        return targetId;
    }

    @Override
    @NotNull
    public String toString() {
        return "IMShieldEvent(shield=" + shield + ", targetId=" + targetId + ')';
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so shield=true with targetId=5
        // hashes to 1231*31+5 = 38166.
        return (((Boolean.hashCode(shield)) * 31) + targetId);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IMShieldEvent)) {
            return false;
        }
        IMShieldEvent iMShieldEvent = (IMShieldEvent) other;
        if (this.shield != iMShieldEvent.shield) {
            return false;
        }
        return this.targetId == iMShieldEvent.targetId;
    }
}
