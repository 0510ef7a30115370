package com.welvidor.natives.ivp.common.util;

import com.welvidor.natives.ivp.sdk.R;

/** The fruit gifts' pictures: gift 100 + betId is that fruit (apple, grape, orange, strawberry, pineapple, banana). */
public final class FruitImageUtils {
    private static final int[] IMAGES = {R.drawable.ivp_game_fruit_apple, R.drawable.ivp_game_fruit_grape,
            R.drawable.ivp_game_fruit_orange, R.drawable.ivp_game_fruit_strawberry,
            R.drawable.ivp_game_fruit_pineapple, R.drawable.ivp_game_fruit_banana};

    private FruitImageUtils() {
    }

    /** The gift's picture, 0 (none) for a gift that is no fruit. */
    public static int getGiftImage(int giftId) {
        int i = giftId - 101;
        return i >= 0 && i < IMAGES.length ? IMAGES[i] : 0;
    }
}
