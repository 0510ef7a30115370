/*
 * Immutable pair of ints holding a fire mission animation's increase amount and total. It has
 * value semantics: equals and hashCode use both fields, and copy or copy$default build a new
 * instance rather than changing this one.
 */
package com.welvidor.natives.ivp.mission.firerank;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Value holder for fire mission animation progress.
 */
public final class FireAnim {
    public final int increaseValue;
    public final int totalValue;

    public FireAnim(int increaseValue, int totalValue) {
        this.increaseValue = increaseValue;
        this.totalValue = totalValue;
    }

    // bit 1 of mask keeps the current increaseValue, bit 2 keeps the current totalValue
    public static FireAnim copy$default(FireAnim anim, int increaseValue, int totalValue, int mask, Object unused) {
        // Each mask bit keeps the old field and ignores the matching argument. Example: with anim
        // = FireAnim(2, 3), copy$default(anim, 5, 9, 1, null) gives FireAnim(2, 9), mask 3 gives
        // FireAnim(2, 3), and mask 0 gives FireAnim(5, 9).
        return anim.copy((mask & 1) != 0 ? anim.increaseValue : increaseValue,
                (mask & 2) != 0 ? anim.totalValue : totalValue);
    }

    /**
     * component1 and component2 return the fields in constructor order, so positional unpacking
     * yields increaseValue then totalValue.
     */
    public final int component1() {
        return increaseValue;
    }

    public final int component2() {
        return totalValue;
    }

    @NotNull
    public final FireAnim copy(int increaseValue, int totalValue) {
        return new FireAnim(increaseValue, totalValue);
    }

    public final int getIncreaseValue() {
        return increaseValue;
    }

    public final int getTotalValue() {
        return totalValue;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FireAnim)) {
            return false;
        }
        FireAnim anim = (FireAnim) o;
        // Two instances are equal only when both ints match, in line with hashCode.
        if (increaseValue != anim.increaseValue) {
            return false;
        }
        return totalValue == anim.totalValue;
    }

    @Override
    public int hashCode() {
        // Example: FireAnim(2, 3) hashes to 2 * 31 + 3 = 65.
        return increaseValue * 31 + totalValue;
    }

    @Override
    @NotNull
    public String toString() {
        return "FireAnim(increaseValue=" + increaseValue + ", totalValue=" + totalValue + ")";
    }
}
