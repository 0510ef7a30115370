/*
 * Maps color resource names to integer resource IDs under the 0x7f06 prefix, ordered by strictly
 * increasing value. Each field is a lookup key for an Android resource call that returns the
 * actual color. The int itself is not an ARGB color, so passing it straight to a method that
 * expects a color value would paint with the ID's bits. The class keeps no other state and cannot
 * be instantiated.
 */
package com.welvidor.natives.ivp.sdk;

/**
 * The fields are static but not final, so they are read at run time rather than inlined, and they
 * cannot serve as switch case labels. Assigning one changes what every later reader gets.
 */
public final class R$color {
    public static int achieve_yellow = 0x7f06001c;
    public static int annual_room_buff_rate_room_bg = 0x7f06001f;
    public static int annual_room_buff_rate_user_bg = 0x7f060020;
    public static int bg_tab_roller_normal = 0x7f060026;
    public static int bg_tab_roller_selected = 0x7f060027;
    /**
     * As a worked value, 0x7f060029 is 0x7f060000 plus 0x29, that is 2131099648 + 41 = 2131099689.
     * This decimal form is what the ID shows when printed or logged.
     */
    public static int black_20 = 0x7f060029;
    public static int black_30 = 0x7f06002a;
    public static int blue = 0x7f06002c;
    public static int btn_gray = 0x7f060034;
    public static int btn_red = 0x7f060035;
    /**
     * The jump from 0x7f060035 to 0x7f060186 shows the IDs are sparse, so a neighbour's ID must
     * not be computed by arithmetic on this one.
     */
    public static int colorAccent = 0x7f060186;
    public static int decoration_button = 0x7f06018c;
    public static int default_color_border = 0x7f06018d;
    public static int emotion_panel_bg_dark = 0x7f0601b9;
    public static int emotion_panel_bg_light = 0x7f0601ba;
    public static int focus_color_disabled = 0x7f0601c7;
    public static int focus_color_enabled = 0x7f0601c8;
    public static int green = 0x7f0601cb;
    public static int grey_withdraw = 0x7f0601cc;
    public static int guardian_tab_selector = 0x7f0601cd;
    public static int im_input_bg_system_msg = 0x7f0601db;
    public static int imi_achieve_kick_shut_nick = 0x7f0601e5;
    public static int imi_activity_bg = 0x7f0601e6;
    public static int imi_avatar_touching_filter = 0x7f0601e7;
    public static int imi_bar_line = 0x7f0601e8;
    public static int imi_bg_half_red = 0x7f0601e9;
    public static int imi_bind_gray = 0x7f0601ea;
    /**
     * 0x7f0601eb to 0x7f0601ed are skipped before this field.
     */
    public static int imi_colorPrimary = 0x7f0601ee;
    public static int imi_colorPrimaryDark = 0x7f0601ef;
    public static int imi_content_background = 0x7f0601f0;
    public static int imi_eighty_black = 0x7f0601f2;
    public static int imi_festival_text_color = 0x7f0601f3;
    public static int imi_festival_title_color = 0x7f0601f4;
    public static int imi_first_scroll_bar_color = 0x7f0601f5;
    public static int imi_fruit2_nutlet_text_color = 0x7f0601f6;
    public static int imi_fruit2_pack_edit_bg = 0x7f0601f7;
    public static int imi_grade_progress = 0x7f0601f8;
    public static int imi_gray = 0x7f0601f9;
    public static int imi_half_red = 0x7f0601fa;
    public static int imi_icon_stroke = 0x7f0601fb;
    public static int imi_list_item_divider_color = 0x7f0601fc;
    public static int imi_list_item_selected_background = 0x7f0601fd;
    public static int imi_list_line_divider = 0x7f0601fe;
    /**
     * 0x7f0601ff and 0x7f060200 are skipped before this field.
     */
    public static int imi_live_et = 0x7f060201;
    public static int imi_live_host_count_bg = 0x7f060204;
    public static int imi_live_host_count_tv = 0x7f060205;
    public static int imi_live_room_send_btn_color = 0x7f060207;
    public static int imi_mission_festival_charge = 0x7f060209;
    public static int imi_mob_msg_id = 0x7f06020a;
    public static int imi_mob_system_msg = 0x7f06020b;
    public static int imi_new_noble_desc = 0x7f06020d;
    public static int imi_new_noble_title = 0x7f06020e;
    public static int imi_new_red = 0x7f06020f;
    public static int imi_new_text_black = 0x7f060210;
    public static int imi_page_background = 0x7f060211;
    public static int imi_pop_user_bg = 0x7f060212;
    public static int imi_progress_gray_color = 0x7f060213;
    public static int imi_rank_line = 0x7f060214;
    public static int imi_roller_yellow = 0x7f060218;
    public static int imi_search_texthint = 0x7f060219;
    public static int imi_seventy_black = 0x7f06021a;
    public static int imi_skill_btn_btn_default = 0x7f06021b;
    public static int imi_skill_btn_upgrade = 0x7f06021c;
    public static int imi_skill_goddness_misssion_default = 0x7f06021e;
    public static int imi_skill_line_bg = 0x7f06021f;
    public static int imi_sub_title_divider_color = 0x7f060222;
    public static int imi_tab_indicator_bg_color = 0x7f060223;
    public static int imi_tab_tv_default = 0x7f060224;
    public static int imi_text_color = 0x7f060225;
    public static int imi_text_gray_color = 0x7f060226;
    public static int imi_text_hint = 0x7f060227;
    public static int imi_title_text_color = 0x7f060228;
    public static int imi_title_text_hint = 0x7f060229;
    public static int imi_translucent = 0x7f06022a;
    public static int imi_userinfo_line = 0x7f06022c;
    public static int imi_warning_text = 0x7f06022d;
    public static int imi_white = 0x7f06022e;
    public static int input_bg = 0x7f060236;
    public static int input_hint = 0x7f060237;
    public static int ivp_game_fruit2_pack_item_text_selector = 0x7f06023a;
    public static int ivp_pay_first_charge_text_color = 0x7f06023b;
    public static int live_attention = 0x7f06023d;
    public static int live_divider_dialog = 0x7f060242;
    public static int live_divider_list = 0x7f060243;
    public static int live_fans_tab = 0x7f060244;
    public static int live_input_text = 0x7f060246;
    public static int live_mission_button_disable = 0x7f060247;
    public static int live_pk_background = 0x7f060248;
    public static int live_pk_progress = 0x7f060249;
    public static int live_rank_top_bg = 0x7f06024a;
    public static int live_spot_dark = 0x7f06024b;
    /**
     * Values jump from 0x7f06024b on the line above to 0x7f0605cc here, the largest gap in this
     * class.
     */
    public static int red_host_mission = 0x7f0605cc;
    public static int red_withdraw = 0x7f0605cd;
    public static int report_radio_button_text = 0x7f0605ce;
    public static int room_button_disable = 0x7f0605d1;
    public static int room_dark_bg = 0x7f0605d2;
    public static int room_dark_bg_secondary = 0x7f0605d3;
    public static int room_input_bg = 0x7f0605d4;
    public static int room_input_hint = 0x7f0605d5;
    public static int room_tab_bg = 0x7f0605d6;
    public static int room_text_secondary = 0x7f0605d7;
    public static int selector_item_share_withdraw = 0x7f0605dc;
    public static int spot_lucky = 0x7f0605de;
    public static int text_red = 0x7f0605e5;
    public static int text_tab_roller_normal = 0x7f0605e6;
    public static int text_yellow = 0x7f0605e7;
    public static int user_seal_text_selector = 0x7f060602;
    public static int voice_input_bg = 0x7f060605;
    public static int win_prize_first_time_prize = 0x7f060608;
    public static int worship_dark = 0x7f060609;
    public static int worship_light = 0x7f06060a;
    /**
     * The two norsatia_ entries break the alphabetical order of the names but keep the numeric
     * order. When adding a field, increasing value is the order the list actually follows.
     */
    public static int norsatia_divider = 0x7f06060b;
    public static int norsatia_message_default = 0x7f06060c;
    /**
     * 0x7f06060d is absent between the previous field and this one.
     */
    public static int yellow_new_user_insufficient = 0x7f06060e;
    public static int yellow_roller = 0x7f06060f;

    /**
     * The private constructor keeps the class from being instantiated, so all access goes through
     * the static fields.
     */
    private R$color() {
    }
}
