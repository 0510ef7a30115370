/*
 * Holds the integer resource ids of four styles and themes as public static ints.
 */
package com.welvidor.ivp.core;

public final class R$style {
    public static int Theme_Dialog_NotFloating = 2131952321;
    public static int TitleText = 2131952522;
    public static int imi_MobUserDialog_anim = 2131953093;
    public static int imi_dialog = 2131953103;

    private R$style() {}
}
