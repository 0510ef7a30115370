/*
 * Holds int identifiers for menu resources, such as account management, family, live manager and
 * teenager-mode report menus, with one static field each.
 */
package com.welvidor.natives.emotion;

public final class R$menu {
    public static int account_manager = 2131689472;
    public static int done_actionbar = 2131689473;
    public static int family_detatil_menu = 2131689474;
    public static int family_home_menu = 2131689475;
    public static int family_rank_menu = 2131689476;
    public static int get_all_pack = 2131689477;
    public static int live_manager_menu = 2131689479;
    public static int teenager_mode_report_menu = 2131689481;

    /**
     * Private; no instances.
     */
    private R$menu() {
    }
}
