/*
 * Maps a VIP level to one of twelve drawable ids, taken from either the square icon set or the
 * plain icon set, with out-of-range levels pinned to the ends by getIconByIndex. The mapping
 * methods are instance methods, so callers use the shared INSTANCE.
 */
package com.welvidor.natives.ivp.common.util;

import com.welvidor.natives.ivp.sdk.R;

import org.jetbrains.annotations.NotNull;

/**
 * vip工具类.
 **/
public final class VipLevel {
    @NotNull public static final VipLevel INSTANCE = new VipLevel();

    @NotNull public static final Integer[] VIP_SQUARE_ICONS = new Integer[] {
            R.drawable.vip_square_0, R.drawable.vip_square_1, R.drawable.vip_square_2,
            R.drawable.vip_square_3, R.drawable.vip_square_4, R.drawable.vip_square_5,
            R.drawable.vip_square_6, R.drawable.vip_square_7, R.drawable.vip_square_8,
            R.drawable.vip_square_9, R.drawable.vip_square_10, R.drawable.vip_square_11
    };

    @NotNull public static final Integer[] VIP_ICONS = new Integer[] {
            R.drawable.ivp_common_vip0, R.drawable.ivp_common_vip1,
            R.drawable.ivp_common_vip2, R.drawable.ivp_common_vip3,
            R.drawable.ivp_common_vip4, R.drawable.ivp_common_vip5,
            R.drawable.ivp_common_vip6, R.drawable.ivp_common_vip7,
            R.drawable.ivp_common_vip8, R.drawable.ivp_common_vip9,
            R.drawable.ivp_common_vip10, R.drawable.ivp_common_vip11
    };

    /**
     * With twelve square icons, count is 11: a negative level gives 0, a level of 11 or more gives
     * 11, and 0 to 10 give level + 1, e.g. 3 gives 4.
     */
    public final int clampLevel(int level) {
        int count = VIP_SQUARE_ICONS.length - 1;
        if (level < 0) {
            return 0;
        } else if (level >= count) {
            return count;
        } else {
            return level + 1;
        }
    }

    public final int getVipSquareRes(int level) {
        return getIconByIndex(VIP_SQUARE_ICONS, level);
    }

    public final int getVipIconRes(int level) {
        return getIconByIndex(VIP_ICONS, level);
    }

    /**
     * The index is pinned to the range 0 to length - 1, e.g. -2 gives array[0] and 20 gives
     * array[11] for the twelve-item arrays.
     */
    public final int getIconByIndex(@NotNull Integer[] array, int index) {
        int count = array.length - 1;
        if (index < 0) {
            return array[0];
        }
        // 超出范围时取最后一个
        if (index > count) {
            return array[count];
        }
        return array[index];
    }
}
