/*
 * Holds the integer resource ids of two animations as public static ints.
 */
package com.welvidor.ivp.core;

public final class R$anim {
    public static int imi_mob_user_dialog_in = 2130772011;
    public static int imi_mob_user_dialog_off = 2130772012;

    private R$anim() {}
}
