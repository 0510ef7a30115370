/*
 * Static lookup tables for the fire mission screen. They map a box type id and an open state to a
 * drawable, a fire level to a flame drawable, and a fire level to a hex color string. None of the
 * lookups throws: any input they do not recognise falls back to a default.
 */
package com.welvidor.natives.ivp.mission.firerank;

import com.welvidor.natives.ivp.sdk.R;

import org.jetbrains.annotations.NotNull;

public final class FireMissionConfigKt {
    @NotNull
    public static final String FIRE_BOX_TYPE = "fire_box";
    public static final int COPPER_TYPE = 104;
    public static final int SILVER_TYPE = 105;
    public static final int GOLD_TYPE = 106;
    @NotNull
    public static final int[] typeIds = {COPPER_TYPE, SILVER_TYPE, GOLD_TYPE};
    /**
     * The three STATE values are the only states getFireBoxIcon recognises.
     */
    public static final int STATE_LOCKED = 0;
    public static final int STATE_OPEN = 1;
    public static final int STATE_EMPTY = 2;

    /**
     * Checks each known (type, state) pair in turn. Any other pair, including an unknown type id
     * or state, falls back to the copper locked drawable. Example: (105, 2) returns
     * fire_silver_empty, while (107, 1) returns fire_copper_locked.
     */
    public static final int getFireBoxIcon(int typeId, int state) {
        if (typeId == COPPER_TYPE && state == STATE_LOCKED) return R.drawable.fire_copper_locked;
        if (typeId == COPPER_TYPE && state == STATE_OPEN) return R.drawable.fire_copper_open;
        if (typeId == COPPER_TYPE && state == STATE_EMPTY) return R.drawable.fire_copper_empty;
        if (typeId == SILVER_TYPE && state == STATE_LOCKED) return R.drawable.fire_silver_locked;
        if (typeId == SILVER_TYPE && state == STATE_OPEN) return R.drawable.fire_silver_open;
        if (typeId == SILVER_TYPE && state == STATE_EMPTY) return R.drawable.fire_silver_empty;
        if (typeId == GOLD_TYPE && state == STATE_LOCKED) return R.drawable.fire_gold_locked;
        if (typeId == GOLD_TYPE && state == STATE_OPEN) return R.drawable.fire_gold_open;
        if (typeId == GOLD_TYPE && state == STATE_EMPTY) return R.drawable.fire_gold_empty;
        return R.drawable.fire_copper_locked;
    }

    /**
     * Levels below 4 (including zero and negatives) get the single flame, 4 to 6 the double flame,
     * and 7 and above the triple flame. Example: level 6 gives fire_flame_double.
     */
    public static final int getFlameIcon(int fireLevel) {
        if (fireLevel < 4) return R.drawable.fire_flame;
        if (fireLevel < 7) return R.drawable.fire_flame_double;
        return R.drawable.fire_flame_triple;
    }

    @NotNull
    public static final String getFireColor(int fireLevel) {
        // Levels 1–2, 3–5, 6–7 and 8–9 each share one color string. Zero, negative levels and
        // levels of 10 or more all fall to the default "#FFFFFF".
        switch (fireLevel) {
            case 1:
            case 2:
                return "#478E00";
            case 3:
            case 4:
            case 5:
                return "#0091FF";
            case 6:
            case 7:
                return "#B620E0";
            case 8:
            case 9:
                return "#FF5B2A";
            default:
                return "#FFFFFF";
        }
    }

    @NotNull
    public static final int[] getTypeIds() {
        return typeIds;
    }
}
