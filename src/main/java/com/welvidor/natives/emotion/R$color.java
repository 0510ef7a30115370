/*
 * Holds int identifiers for colour resources with one public static field per name, covering
 * backgrounds, text, dividers, tabs and other interface colours. Each field stores an identifier,
 * not a colour value. The fields are not final, so they are not compile-time constants and can be
 * reassigned at run time.
 */
package com.welvidor.natives.emotion;

public final class R$color {
    public static int achieve_tab_item = 2131099675;
    public static int edit_photo_bg = 2131100088;
    public static int imi_activity_bg = 2131100134;
    public static int imi_avatar_touching_filter = 2131100135;
    public static int imi_bar_line = 2131100136;
    public static int imi_bg_half_red = 2131100137;
    public static int imi_bind_gray = 2131100138;
    public static int imi_black = 2131100139;
    /**
     * Identifiers are not spaced by one: imi_black is 2131100139 and this field is 2131100141.
     * Never compute one colour's identifier from another; use the field by name.
     */
    public static int imi_black_opacity_80 = 2131100141;
    public static int imi_colorPrimary = 2131100142;
    public static int imi_colorPrimaryDark = 2131100143;
    public static int imi_content_background = 2131100144;
    public static int imi_festival_text_color = 2131100147;
    public static int imi_festival_title_color = 2131100148;
    public static int imi_first_scroll_bar_color = 2131100149;
    public static int imi_gray = 2131100153;
    public static int imi_half_red = 2131100154;
    public static int imi_icon_stroke = 2131100155;
    public static int imi_list_item_divider_color = 2131100156;
    public static int imi_list_item_selected_background = 2131100157;
    public static int imi_list_line_divider = 2131100158;
    public static int imi_live_bg = 2131100159;
    public static int imi_live_duration_hint = 2131100160;
    public static int imi_live_follow = 2131100162;
    public static int imi_live_follow_stroke = 2131100163;
    public static int imi_live_pop_background = 2131100166;
    public static int imi_live_room_send_btn_color = 2131100167;
    public static int imi_mine_medal_background = 2131100168;
    public static int imi_progress_gray_color = 2131100179;
    public static int imi_rank_tab_off = 2131100181;
    public static int imi_rank_tab_on = 2131100182;
    public static int imi_red = 2131100183;
    public static int imi_roller_yellow = 2131100184;
    public static int imi_search_texthint = 2131100185;
    public static int imi_skill_detail_btn_props = 2131100189;
    public static int imi_sub_title_divider_color = 2131100194;
    public static int imi_tab_indicator_bg_color = 2131100195;
    public static int imi_tab_tv_default = 2131100196;
    public static int imi_text_color = 2131100197;
    public static int imi_text_gray_color = 2131100198;
    public static int imi_text_hint = 2131100199;
    public static int imi_title_text_color = 2131100200;
    public static int imi_title_text_hint = 2131100201;
    /**
     * imi_translucent and imi_transparent on the next line are separate identifiers, 2131100202
     * and 2131100203. Picking the wrong one still compiles, because both are plain ints.
     */
    public static int imi_translucent = 2131100202;
    public static int imi_transparent = 2131100203;
    public static int imi_userinfo_line = 2131100204;
    public static int imi_warning_text = 2131100205;
    public static int imi_white = 2131100206;
    public static int item_main_list_text_primary = 2131100216;
    public static int ivp_common_tab_title_text = 2131100217;
    /**
     * Names without the imi_ prefix sit at much higher identifiers, from 2131101086 onward, after
     * the item_ and ivp_ names. The prefix means nothing to the code.
     */
    public static int profile_divider = 2131101086;
    public static int publish_post_wave_background = 2131101130;
    public static int rank_top_bg = 2131101131;
    public static int skill_button = 2131101149;

    /**
     * Private, so the class serves only as a namespace; there is no instance state and every field
     * is static.
     */
    private R$color() {
    }
}
