/*
 * Maps dimension resource names to integer resource IDs under the 0x7f07 prefix, ordered by
 * strictly increasing value. Each field only identifies a dimension. The size itself comes from
 * passing the field to an Android resource lookup such as getDimensionPixelSize, which returns
 * pixels for the current display. The class keeps no other state, and the private constructor
 * stops instantiation.
 */
package com.welvidor.natives.ivp.sdk;

/**
 * The fields are static but not final, so callers read them at run time instead of inlining them,
 * and they cannot be used as switch case labels.
 */
public final class R$dimen {
    public static int common_item_height = 0x7f0700cb;
    public static int default_keyboard_height = 0x7f0700d6;
    public static int dialog_radius = 0x7f07010a;
    public static int gift_pop_btn_height = 0x7f070135;
    public static int high_value_gift_line_height = 0x7f070137;
    public static int imi_charge_item_iv_marginLeft = 0x7f070142;
    public static int imi_charge_item_iv_width_height = 0x7f070143;
    public static int imi_charge_item_margin_left = 0x7f070144;
    public static int imi_donate_btn_margin_top = 0x7f070145;
    public static int imi_drawable_padding = 0x7f070146;
    public static int imi_family_avatar_info_marginLeft = 0x7f070147;
    public static int imi_family_base_info_width = 0x7f070148;
    public static int imi_font_beannum = 0x7f070149;
    public static int imi_font_large = 0x7f07014a;
    public static int imi_font_middle = 0x7f07014b;
    public static int imi_font_msg = 0x7f07014c;
    public static int imi_font_msg_middle = 0x7f07014d;
    public static int imi_font_small = 0x7f07014e;
    public static int imi_font_smaller = 0x7f07014f;
    public static int imi_font_smallest = 0x7f070150;
    public static int imi_fragment_rank_head_height = 0x7f070151;
    /**
     * A number inside a name such as imi_gap_10dp belongs to the name only. The field's value is
     * the ID 0x7f070152, so code must never use the field itself as a size.
     */
    public static int imi_gap_10dp = 0x7f070152;
    public static int imi_gap_15dp = 0x7f070153;
    public static int imi_gap_1dp = 0x7f070154;
    /**
     * The imi_gap_ fields run consecutively from 0x7f070152 to 0x7f070159 in string order of their
     * names, which is why 1dp sorts between 15dp and 20dp.
     */
    public static int imi_gap_20dp = 0x7f070155;
    public static int imi_gap_25dp = 0x7f070156;
    public static int imi_gap_30dp = 0x7f070157;
    public static int imi_gap_40dp = 0x7f070158;
    public static int imi_gap_5dp = 0x7f070159;
    public static int imi_line_h = 0x7f07015a;
    public static int imi_list_item_heigth = 0x7f07015b;
    public static int imi_live_clear_view_touch_minx = 0x7f07015c;
    public static int imi_live_close_btn = 0x7f07015d;
    public static int imi_live_fly_tv_height = 0x7f07015e;
    public static int imi_live_honor_iv = 0x7f07015f;
    public static int imi_live_host_hot_h = 0x7f070160;
    /**
     * 0x7f070161 is skipped before this field, so the run of IDs here is not contiguous.
     */
    public static int imi_live_tab_height = 0x7f070162;
    public static int imi_live_talk_list = 0x7f070163;
    public static int imi_live_user_pop_focus_true = 0x7f070164;
    public static int imi_loading_empty_refresh = 0x7f070165;
    public static int imi_loading_refresh = 0x7f070166;
    public static int imi_main_page_module_font_size = 0x7f070167;
    public static int imi_margin_l = 0x7f070168;
    public static int imi_margin_m = 0x7f070169;
    public static int imi_margin_s = 0x7f07016a;
    public static int imi_normal_gift_bg_h = 0x7f07016b;
    public static int imi_normal_gift_h = 0x7f07016c;
    public static int imi_normal_gift_head = 0x7f07016d;
    public static int imi_normal_gift_w = 0x7f07016e;
    public static int imi_padding_l = 0x7f07016f;
    public static int imi_padding_m = 0x7f070170;
    public static int imi_padding_s = 0x7f070171;
    public static int imi_rank_iv_live = 0x7f070172;
    public static int imi_rank_tv_live = 0x7f070173;
    public static int imi_red_envelope_default_h = 0x7f070174;
    public static int imi_red_envelope_default_w = 0x7f070175;
    public static int imi_red_envelope_fail_h = 0x7f070176;
    public static int imi_red_envelope_fail_w = 0x7f070177;
    public static int imi_red_envelope_success_h = 0x7f070178;
    public static int imi_red_envelope_success_w = 0x7f070179;
    public static int imi_scrollable_tab_height = 0x7f07017a;
    /**
     * 0x7f07017b to 0x7f07017e are absent before this field.
     */
    public static int imi_tab_height = 0x7f07017f;
    public static int imi_tab_text = 0x7f070181;
    public static int imi_title_tv = 0x7f070182;
    public static int imi_tv_13 = 0x7f070183;
    public static int imi_tv_l = 0x7f070184;
    public static int imi_tv_m = 0x7f070185;
    public static int imi_tv_ml = 0x7f070186;
    public static int imi_tv_s = 0x7f070187;
    public static int imi_tv_ss = 0x7f070188;
    public static int imi_webroom_gift_h = 0x7f070189;
    /**
     * IDs skip from 0x7f070189 to 0x7f070190 here.
     */
    public static int ivp_accept_guard_btn_h = 0x7f070190;
    public static int ivp_accept_guard_btn_w = 0x7f070191;
    public static int ivp_item_skill_detail_btn_size = 0x7f070192;
    public static int live_bottom_bar_bottom_padding = 0x7f070195;
    public static int live_button_right_margin = 0x7f070196;
    public static int live_gift_track_height = 0x7f070197;
    public static int live_gift_track_icon_size = 0x7f070198;
    public static int live_input_bar_height = 0x7f070199;
    public static int live_private_chat_input_height = 0x7f07019a;
    public static int live_rank_item_height = 0x7f07019b;
    public static int live_spot_height = 0x7f07019c;
    /**
     * This ID jumps from 0x7f07019c to 0x7f070430, a step of 0x294, or 660 in decimal. None of the
     * values in between appear in this class.
     */
    public static int min_panel_height = 0x7f070430;
    public static int public_chat_end_margin = 0x7f07050f;
    public static int recharge_dialog_gold_height = 0x7f070513;
    public static int roller_card_height = 0x7f070516;
    public static int roller_card_width = 0x7f070517;
    public static int roller_left_padding = 0x7f070518;
    public static int roller_top_padding = 0x7f070519;
    public static int room_message_default_corner = 0x7f07051a;
    public static int room_message_default_horizontal_margin = 0x7f07051b;
    public static int room_message_text = 0x7f07051c;
    public static int room_message_text_smaller = 0x7f07051d;
    public static int room_top_bar_height = 0x7f07051e;
    /**
     * As a worked value, 0x7f070000 is 2131165184, and adding 0x551 (1361) gives 2131166545, the
     * decimal form of this ID in logs.
     */
    public static int window_live_height = 0x7f070551;
    public static int window_live_width = 0x7f070552;

    /**
     * The private constructor prevents instances, so the class serves only as a holder for the
     * static ID fields.
     */
    private R$dimen() {
    }
}
