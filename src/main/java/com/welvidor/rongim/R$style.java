/*
 * Named integer identifiers for styles; ToolbarTheme sorts and numbers first because uppercase
 * names precede lowercase ones.
 */
package com.welvidor.rongim;

public final class R$style {
    public static int ToolbarTheme = 2131952523;
    public static int im_empty_text = 2131953085;
    public static int im_title_back = 2131953086;
    public static int im_title_text = 2131953087;
    public static int tab_rank_date_text = 2131953118;

    private R$style() {
    }
}
