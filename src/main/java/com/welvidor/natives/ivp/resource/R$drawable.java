/*
 * Holds Android resource IDs of drawables as static int fields, passed to calls such as
 * setImageResource or ContextCompat.getDrawable. Each value has to equal the ID the build assigns
 * to the drawable of that name; a mismatch shows another image or throws
 * Resources.NotFoundException. The fields are not final, so they cannot serve as switch case
 * labels.
 */
package com.welvidor.natives.ivp.resource;

public final class R$drawable {
    /**
     * Private so no instance is created; only the static fields are used.
     */
    private R$drawable() {
    }

    public static int arrow_nav = 2131230890;
    public static int back_black = 2131230893;
    public static int back_white = 2131230895;
    public static int bg_btn_conch_exchange = 2131230898;
    public static int bg_conch_exchange_item = 2131230902;
    public static int conch_exchange_lucky_diamond = 2131231008;
    public static int conch_exchange_lucky_star = 2131231009;
    public static int conch_exchange_small_lucky_diamond = 2131231010;
    public static int count_stoke_bg = 2131231016;
    public static int coupon_prop_coin = 2131231017;
    public static int coupon_prop_rating_background = 2131231018;
    public static int coupon_prop_rating_bar = 2131231019;
    public static int coupon_prop_rating_progress = 2131231020;
    public static int dialog_return_welcome = 2131231040;
    public static int empty_flower = 2131231139;
    public static int empty_flower_borderless = 2131231140;
    public static int empty_heart_ic = 2131231141;
    public static int first_recharge_success_bg = 2131231255;
    public static int ic_close_white = 2131231345;
    public static int ic_plus = 2131231357;
    /**
     * Many entries come in _dark and _light pairs, for example input_emoji_dark and
     * input_emoji_light; code that follows the UI mode has to choose between the two IDs itself.
     */
    public static int im_contact_dark = 2131231400;
    public static int im_contact_light = 2131231401;
    public static int input_emoji_dark = 2131231447;
    public static int input_emoji_light = 2131231448;
    public static int input_keyboard_dark = 2131231449;
    public static int input_keyboard_light = 2131231450;
    public static int input_send_default = 2131231452;
    /**
     * Fields are in name order, so iv_loading_refresh_10 sits between _1 and _2. The IDs follow
     * the same order (_1 is 2131231461, _10 is 2131231462), so a frame sequence must be built by
     * the number suffix, 1 through 10, not by declaration order or by stepping through consecutive
     * IDs.
     */
    public static int iv_loading_refresh_1 = 2131231461;
    public static int iv_loading_refresh_10 = 2131231462;
    public static int iv_loading_refresh_2 = 2131231463;
    public static int iv_loading_refresh_3 = 2131231464;
    public static int iv_loading_refresh_4 = 2131231465;
    public static int iv_loading_refresh_5 = 2131231466;
    public static int iv_loading_refresh_6 = 2131231467;
    public static int iv_loading_refresh_7 = 2131231468;
    public static int iv_loading_refresh_8 = 2131231469;
    public static int iv_loading_refresh_9 = 2131231470;
    public static int iv_logo_framily_false = 2131231471;
    public static int iv_logo_login_false = 2131231472;
    public static int iv_logo_search_false = 2131231473;
    public static int ivp_active_img_loading_prompt = 2131231494;
    public static int ivp_common_default_avatar_80 = 2131231655;
    public static int ivp_common_goodnum = 2131231812;
    public static int ivp_common_zunnum = 2131232159;
    public static int ivp_loading_refresh = 2131232899;
    public static int ivp_pay_szf = 2131232954;
    public static int ivp_pay_unionpay = 2131232955;
    public static int ivp_pay_weixin = 2131232956;
    public static int ivp_pay_zfb = 2131232957;
    public static int live = 2131233093;
    /**
     * live_01 to live_05 are five separate IDs; unlike the refresh frames, their two-digit
     * suffixes keep name order and number order the same.
     */
    public static int live_01 = 2131233094;
    public static int live_02 = 2131233095;
    public static int live_03 = 2131233096;
    public static int live_04 = 2131233097;
    public static int live_05 = 2131233098;
    /**
     * live_colorful_anim and its _01 to _05 entries follow the same pattern as live and live_01 to
     * live_05.
     */
    public static int live_colorful_anim = 2131233112;
    public static int live_colorful_anim_01 = 2131233113;
    public static int live_colorful_anim_02 = 2131233114;
    public static int live_colorful_anim_03 = 2131233115;
    public static int live_colorful_anim_04 = 2131233116;
    public static int live_colorful_anim_05 = 2131233117;
    public static int live_tag_19 = 2131233199;
    public static int live_tag_20 = 2131233200;
    public static int login_bg = 2131233206;
    public static int login_button_bg = 2131233207;
    public static int login_logo = 2131233208;
    public static int menu_more_white = 2131233265;
    public static int new_user_pack_btn = 2131233318;
    /**
     * recharge_gold1 to recharge_gold3 have single-digit suffixes, so with only three entries,
     * name order and number order agree.
     */
    public static int recharge_gold1 = 2131233489;
    public static int recharge_gold2 = 2131233490;
    public static int recharge_gold3 = 2131233491;
    public static int recharge_pay_selected = 2131233496;
    public static int recharge_wx_icon = 2131233506;
    public static int recharge_zfb_icon = 2131233507;
    public static int room_one_yuan_draw_entry_ic = 2131233544;
    public static int stroke_corner3_white = 2131233591;
    public static int tab_indicator_achieve = 2131233592;
    public static int tab_indicator_contact = 2131233593;
    public static int tab_indicator_main = 2131233595;
    public static int tab_indicator_profile = 2131233596;
    public static int tab_indicator_rank = 2131233597;
    public static int teenager_mode_closed = 2131233598;
    public static int video_play_icon_large = 2131233637;
    public static int web_view_back = 2131233695;
    public static int week_card_banner = 2131233696;
    public static int week_card_bg = 2131233697;
}
