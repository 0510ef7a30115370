/*
 * Two tables of drawable resource ids with twelve entries each, for indexes 0 to 11. An index of
 * 12 or more, or a negative index, throws ArrayIndexOutOfBoundsException, so callers must keep the
 * index in that range.
 */
package com.welvidor.natives.ivp.common.util;

import com.welvidor.natives.ivp.sdk.R;

public abstract class VipIcons {
    public static final Integer[] vipIcons = new Integer[]{R.drawable.ivp_common_vip0, R.drawable.ivp_common_vip1, R.drawable.ivp_common_vip2, R.drawable.ivp_common_vip3, R.drawable.ivp_common_vip4, R.drawable.ivp_common_vip5, R.drawable.ivp_common_vip6, R.drawable.ivp_common_vip7, R.drawable.ivp_common_vip8, R.drawable.ivp_common_vip9, R.drawable.ivp_common_vip10, R.drawable.ivp_common_vip11};

    public static final Integer[] squareIcons = new Integer[]{R.drawable.vip_square_0, R.drawable.vip_square_1, R.drawable.vip_square_2, R.drawable.vip_square_3, R.drawable.vip_square_4, R.drawable.vip_square_5, R.drawable.vip_square_6, R.drawable.vip_square_7, R.drawable.vip_square_8, R.drawable.vip_square_9, R.drawable.vip_square_10, R.drawable.vip_square_11};
}
