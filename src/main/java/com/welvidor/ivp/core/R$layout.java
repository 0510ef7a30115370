/*
 * Holds the integer resource ids of five layouts as public static ints, one for each layout that
 * can be inflated.
 */
package com.welvidor.ivp.core;

public final class R$layout {
    public static int exo_playerview = 2131558646;
    public static int item_bottom_sheet_list = 2131558728;
    public static int ivp_common_custom_alertdialog = 2131558879;
    public static int view_aigc_tag = 2131559121;
    public static int widget_bottom_sheet = 2131559147;

    private R$layout() {}
}
