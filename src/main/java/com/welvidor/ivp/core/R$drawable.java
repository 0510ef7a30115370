/*
 * Holds the integer resource ids of four drawables as public static ints.
 */
package com.welvidor.ivp.core;

public final class R$drawable {
    public static int caution_ai = 2131230970;
    public static int dialog_background_white_corner = 2131231033;
    public static int mystery_avatar = 2131233316;
    public static int voice_input_progress = 2131233691;

    private R$drawable() {}
}
