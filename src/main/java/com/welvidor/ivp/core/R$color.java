/*
 * Holds the integer resource ids of three colors as public static ints.
 */
package com.welvidor.ivp.core;

public final class R$color {
    public static int bottom_sheet_divider = 2131099693;
    public static int list_item_divider_color = 2131100220;
    public static int voice_input_progress_background = 2131101190;

    private R$color() {}
}
