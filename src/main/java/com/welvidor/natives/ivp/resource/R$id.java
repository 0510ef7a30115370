/*
 * Holds Android view ID resources as static int fields, passed to findViewById or set on views.
 * Each value must match the ID the build assigns, so that lookups find the intended view.
 */
package com.welvidor.natives.ivp.resource;

public final class R$id {
    private R$id() {
    }

    /**
     * findViewById returns null for any of these IDs when the inflated layout has no view carrying
     * it, so callers must check the result.
     */
    public static int empty_icon = 2131362574;
    public static int empty_text = 2131362580;
    public static int imi_content_parent_id = 2131362970;
    public static int imi_msg_add = 2131362979;
    public static int imi_msg_checked = 2131362980;
    public static int imi_msg_del = 2131362981;
    public static int imi_msg_mlink = 2131362982;
    public static int imi_msg_mtype = 2131362983;
    public static int imi_msg_set = 2131362984;
    public static int iv_item_live_activities = 2131363205;
    public static int loading_progress = 2131363557;
    public static int page_loading_progress = 2131363813;
    public static int page_loading_text = 2131363814;
    public static int root_loading = 2131364175;
    public static int root_page_loading = 2131364176;
    public static int statusbarutil_fake_status_bar_view = 2131364385;
    public static int statusbarutil_translucent_view = 2131364386;
    public static int toolbar = 2131364518;
}
