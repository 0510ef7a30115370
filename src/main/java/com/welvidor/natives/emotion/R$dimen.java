/*
 * Holds int identifiers for dimension resources with one public static field per name, covering
 * font sizes, margins, paddings, gaps, tab and toolbar sizes, and list, rank and gift item
 * heights. Each field stores an identifier rather than a measurement, so reading a field never
 * gives a length in any unit. The fields are not final, so they are not compile-time constants:
 * they cannot be switch case labels, and any code can reassign them.
 */
package com.welvidor.natives.emotion;

public final class R$dimen {
    public static int dialog_corner_radius = 2131165449;
    public static int imi_charge_item_iv_marginLeft = 2131165506;
    public static int imi_charge_item_iv_width_height = 2131165507;
    public static int imi_charge_item_margin_left = 2131165508;
    public static int imi_donate_btn_margin_top = 2131165509;
    public static int imi_drawable_padding = 2131165510;
    public static int imi_family_avatar_info_marginLeft = 2131165511;
    public static int imi_family_base_info_width = 2131165512;
    public static int imi_font_beannum = 2131165513;
    public static int imi_font_large = 2131165514;
    public static int imi_font_middle = 2131165515;
    public static int imi_font_msg = 2131165516;
    public static int imi_font_msg_middle = 2131165517;
    public static int imi_font_small = 2131165518;
    public static int imi_font_smaller = 2131165519;
    public static int imi_font_smallest = 2131165520;
    public static int imi_fragment_rank_head_height = 2131165521;
    /**
     * The name mentions 10dp, but the stored value is the identifier 2131165522, not 10 or any
     * pixel count; the same holds for the other imi_gap_ fields.
     */
    public static int imi_gap_10dp = 2131165522;
    public static int imi_gap_15dp = 2131165523;
    public static int imi_gap_25dp = 2131165526;
    public static int imi_gap_5dp = 2131165529;
    public static int imi_line_h = 2131165530;
    public static int imi_list_item_heigth = 2131165531;
    public static int imi_live_pop_height = 2131165537;
    public static int imi_main_page_module_font_size = 2131165543;
    /**
     * The l, m and s suffixes here and on the padding and imi_tv fields are only parts of the
     * name. The identifiers rise in declaration order, 2131165544, 2131165545 and 2131165546, so
     * comparing them says nothing about which size is larger.
     */
    public static int imi_margin_l = 2131165544;
    public static int imi_margin_m = 2131165545;
    public static int imi_margin_s = 2131165546;
    public static int imi_normal_gift_h = 2131165548;
    public static int imi_normal_gift_head = 2131165549;
    public static int imi_normal_gift_w = 2131165550;
    public static int imi_padding_l = 2131165551;
    public static int imi_padding_m = 2131165552;
    public static int imi_padding_s = 2131165553;
    public static int imi_rank_iv_live = 2131165554;
    public static int imi_rank_tv_live = 2131165555;
    public static int imi_scrollable_tab_height = 2131165562;
    public static int imi_setting_division_height = 2131165563;
    public static int imi_setting_item_height = 2131165564;
    public static int imi_setting_item_padding = 2131165565;
    public static int imi_single_column_desc = 2131165566;
    public static int imi_tab_height = 2131165567;
    public static int imi_tab_point_bottom_margin = 2131165568;
    public static int imi_tab_text = 2131165569;
    public static int imi_title_tv = 2131165570;
    public static int imi_tv_l = 2131165572;
    public static int imi_tv_m = 2131165573;
    public static int imi_tv_ml = 2131165574;
    public static int imi_tv_s = 2131165575;
    public static int imi_tv_ss = 2131165576;
    public static int imi_webroom_gift_h = 2131165577;
    public static int item_main_list_height = 2131165578;
    public static int item_main_list_horizontal_margin = 2131165579;
    public static int item_main_list_icon_size = 2131165580;
    public static int live_avatar_corner = 2131165588;
    /**
     * Identifiers jump from 2131165588 on the line above to 2131166469 here. Code that steps
     * through the numbers instead of naming fields would not land on these entries.
     */
    public static int official_post_item_space = 2131166469;
    public static int official_post_item_width = 2131166470;
    public static int profile_bottom_buttons_margin = 2131166478;
    public static int rank_footer_height = 2131166480;
    public static int rank_item_height = 2131166481;
    public static int rank_week_start_item_height = 2131166482;
    public static int setting_item_margin = 2131166495;
    public static int setting_section_margin = 2131166496;
    public static int splash_logo_bottom_margin = 2131166497;
    public static int splash_skip_button_margin = 2131166498;
    public static int tab_red_point = 2131166510;
    public static int tool_bar_h_padding = 2131166511;
    public static int video_item_size = 2131166543;

    /**
     * Private, so the class works only as a namespace. All access goes through static fields, for
     * example R$dimen.imi_tab_height.
     */
    private R$dimen() {
    }
}
