/*
 * Lays count items out in groups of six units: each group holds getStepCount items of getStepWidth
 * units, so count times width is always 6, and getStepOffset gives an item's place in its group.
 */
package com.welvidor.natives.ivp.post;

public final class PostHelperKt {
    public static final int getStepOffset(int count, int index) {
        // Multiples of 3 are checked before even counts, so 6 gives triples; an odd count such as
        // 5 puts indices 0–1 in a pair at offsets 0,1 and indices 2–4 in a triple at offsets
        // 0,1,2.
        return count == 1 ? 0 : count % 3 == 0 ? index % 3 : (count % 2 == 0 ? index % 2 : (index < 2 ? index % 2 : (index - 2) % 3));
    }

    public static final int getStepCount(int count, int index) {
        return count == 1 ? 1 : (count % 3 == 0 ? 3 : (count % 2 != 0 && index >= 2 ? 3 : 2));
    }

    public static final int getStepWidth(int count, int index) {
        return count == 1 ? 6 : (count % 3 == 0 ? 2 : (count % 2 != 0 && index >= 2 ? 2 : 3));
    }
}
