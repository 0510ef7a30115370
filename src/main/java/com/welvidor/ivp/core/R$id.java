/*
 * Holds view id resource values as public static ints, used to look views up by id.
 * SparseViewHolder.findViewCached accepts ids like these.
 */
package com.welvidor.ivp.core;

public final class R$id {
    public static int bottom_dialog_list_item_title = 2131362046;
    public static int btn_negativeButton = 2131362122;
    public static int btn_positiveButton = 2131362126;
    public static int button_layout = 2131362162;
    public static int content_layout = 2131362414;
    public static int exo_player_view = 2131362646;
    public static int listview_bottom_sheet = 2131363471;
    public static int ll_custom_dialog = 2131363499;
    public static int tv_message = 2131364846;
    public static int tv_title = 2131364919;

    private R$id() {}
}
