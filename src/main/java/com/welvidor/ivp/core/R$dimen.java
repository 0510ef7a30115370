/*
 * Holds the integer resource ids of three dimensions as public static ints.
 */
package com.welvidor.ivp.core;

public final class R$dimen {
    public static int bottom_sheet_item_height = 2131165269;
    public static int bottom_sheet_text_size = 2131165270;
    public static int dialog_radius = 2131165450;

    private R$dimen() {}
}
