/*
 * Holds one public static int identifier per named drawable image, in the shape of an Android R
 * inner class, so other code can refer to a drawable by field name instead of by raw number. Each
 * field starts with a fixed value, and reading the value is all the class supports. It has no
 * methods, no instances and no behaviour. Down the file the values rise strictly from first field
 * to last, with gaps in places. Where names carry a number suffix they are sorted as text, so
 * suffix order and value order can differ.
 */
package com.welvidor.natives.emotion;

/**
 * Final with only a private constructor, so the class is a pure namespace of statics. The fields
 * are static but not final, so they are not compile-time constants: each access reads the current
 * field value rather than a number copied into the caller. Any code can also reassign them, and
 * later reads see the new value.
 */
public final class R$drawable {
    /**
     * Values grow down the list but not always by one. account_manager_ic_selected is 2131230841
     * and the next field, achieve_ic_level6, is 2131230844. So adding one to a field's value does
     * not reliably give the next field's value. Look each id up by its own field.
     */
    public static int account_manager_ic_add = 2131230839;
    public static int account_manager_ic_delete = 2131230840;
    public static int account_manager_ic_selected = 2131230841;
    /**
     * achieve_ic_level6 is the only achieve_ic_level field here. Its value is not related to any
     * level arithmetic.
     */
    public static int achieve_ic_level6 = 2131230844;
    public static int achieve_ic_rank_first = 2131230845;
    public static int achieve_ic_rank_second = 2131230846;
    public static int achieve_ic_rank_third = 2131230847;
    public static int achieve_rating_ic = 2131230848;
    public static int achieve_task_item_bg = 2131230849;
    public static int add_media = 2131230851;
    public static int ai_generating_progress = 2131230854;
    /**
     * The values jump here from 2131230854 (ai_generating_progress) to 2131230903. The gap is
     * another reason an id cannot be derived from its neighbour.
     */
    public static int bg_dialog_return_btn = 2131230903;
    public static int bg_item_home_host = 2131230906;
    /**
     * The bg_recharge_item trio runs 2131230913, 2131230914, 2131230915: the plain name first,
     * then _normal, then _selected.
     */
    public static int bg_recharge_item = 2131230913;
    public static int bg_recharge_item_normal = 2131230914;
    public static int bg_recharge_item_selected = 2131230915;
    public static int bg_rich_level_dialog = 2131230916;
    public static int bubble_post_mute_hint = 2131230939;
    public static int car_list_title_decoration_left = 2131230940;
    public static int car_list_title_decoration_right = 2131230941;
    public static int car_separator_icon = 2131230942;
    /**
     * Each cb_ group lists its base name before its state variants, and the values follow that
     * listing. For example, cb_green is 2131230974, cb_green_checkable is 2131230975 and
     * cb_green_checked is 2131230976.
     */
    public static int cb_green = 2131230974;
    public static int cb_green_checkable = 2131230975;
    public static int cb_green_checked = 2131230976;
    public static int cb_home_activity = 2131230977;
    public static int cb_home_activity_checked = 2131230978;
    public static int cb_home_activity_normal = 2131230979;
    public static int cb_post = 2131230980;
    public static int cb_post_checked = 2131230981;
    public static int cb_post_unchecked = 2131230982;
    /**
     * The circle_award and circle_award_display entries are sorted by full name, so the display
     * variants sit in a block between the plain bg/customization pair and the plain gift/highlight
     * pair.
     */
    public static int circle_award_bg = 2131230984;
    public static int circle_award_customization = 2131230985;
    public static int circle_award_display_bg = 2131230986;
    public static int circle_award_display_customization = 2131230987;
    public static int circle_award_display_gift = 2131230988;
    public static int circle_award_display_highlight = 2131230989;
    public static int circle_award_gift = 2131230990;
    public static int circle_award_highlight = 2131230991;
    public static int circle_current_value_bg = 2131230992;
    public static int circle_info_level_bg = 2131230993;
    /**
     * circle_level_1 to circle_level_8 are consecutive in suffix order. circle_level_1 is
     * 2131230994 and 2131230994 + 7 = 2131231001, which is circle_level_8. Code that picks a level
     * by field keeps working even if later values stop being consecutive.
     */
    public static int circle_level_1 = 2131230994;
    public static int circle_level_2 = 2131230995;
    public static int circle_level_3 = 2131230996;
    public static int circle_level_4 = 2131230997;
    public static int circle_level_5 = 2131230998;
    public static int circle_level_6 = 2131230999;
    public static int circle_level_7 = 2131231000;
    public static int circle_level_8 = 2131231001;
    public static int circle_value_table = 2131231002;
    public static int delete_account_edit_bg = 2131231024;
    public static int delete_comment_ic = 2131231025;
    public static int delete_impression = 2131231026;
    public static int delete_media = 2131231027;
    public static int dialog_return_bg = 2131231034;
    /**
     * The five dialog_return_gift fields run from 2131231035 to 2131231039, one value apart,
     * sorted by their suffix names.
     */
    public static int dialog_return_gift_badge = 2131231035;
    public static int dialog_return_gift_coin = 2131231036;
    public static int dialog_return_gift_conch = 2131231037;
    public static int dialog_return_gift_exp = 2131231038;
    public static int dialog_return_gift_token = 2131231039;
    /**
     * empty_search (2131231145) follows dialog_return_gift_token (2131231039) after a gap of more
     * than one hundred values.
     */
    public static int empty_search = 2131231145;
    public static int found_family_icon = 2131231258;
    public static int found_guest_icon = 2131231259;
    public static int found_mall_icon = 2131231260;
    public static int found_member_icon = 2131231261;
    public static int found_package_icon = 2131231262;
    public static int found_share_icon = 2131231263;
    /**
     * found_norsatia_icon breaks the alphabetical run of the found_ names, since it comes after
     * found_share_icon. Its value 2131231264 is still one above found_share_icon's 2131231263, so
     * value order holds here while name order does not.
     */
    public static int found_norsatia_icon = 2131231264;
    public static int home_ic_search = 2131231319;
    public static int home_ic_setting = 2131231320;
    public static int ic_circle = 2131231342;
    public static int ic_post_follow = 2131231358;
    public static int ic_post_followed = 2131231359;
    public static int icon_calendar = 2131231363;
    public static int icon_found_game_norsatia = 2131231368;
    public static int icon_home = 2131231371;
    public static int icon_host_popularity = 2131231372;
    public static int icon_mall = 2131231382;
    public static int icon_send = 2131231387;
    /**
     * The three imi_bg_garage_car backgrounds are consecutive: _epic 2131231419, _limit
     * 2131231420, _tale 2131231421.
     */
    public static int imi_bg_garage_car_epic = 2131231419;
    public static int imi_bg_garage_car_limit = 2131231420;
    public static int imi_bg_garage_car_tale = 2131231421;
    public static int imi_find_item_bg_selector = 2131231426;
    public static int invisible_card = 2131231455;
    public static int item_rank_week_star_bg = 2131231459;
    public static int iv_found_icon_share = 2131231460;
    public static int ivp_bg_grade = 2131231499;
    public static int ivp_bg_grade_progress = 2131231500;
    public static int ivp_bg_grade_progress_on = 2131231501;
    public static int ivp_bg_skill_btn_default = 2131231507;
    public static int ivp_bg_skill_detail = 2131231508;
    public static int ivp_bg_skill_detail_btn = 2131231509;
    public static int ivp_bg_skill_detail_btn_props = 2131231510;
    public static int ivp_bg_skill_detail_item = 2131231511;
    /**
     * The ivp_cb_setting trio follows the same base, checkable, checked pattern as the cb_green
     * group above.
     */
    public static int ivp_cb_setting = 2131231512;
    public static int ivp_cb_setting_checkable = 2131231513;
    public static int ivp_cb_setting_checked = 2131231514;
    public static int ivp_common_about_logo = 2131231601;
    public static int ivp_common_action_done = 2131231602;
    public static int ivp_common_action_overflow = 2131231603;
    public static int ivp_common_actionbar_item_background = 2131231604;
    public static int ivp_common_actionbar_item_selectable_background = 2131231605;
    public static int ivp_common_actionbar_spinner_icon = 2131231606;
    public static int ivp_common_app_icon = 2131231608;
    /**
     * The buy button has a _normal and a _press entry with adjacent values, 2131231622 and
     * 2131231623.
     */
    public static int ivp_common_btn_buy_normal = 2131231622;
    public static int ivp_common_btn_buy_press = 2131231623;
    /**
     * The field name is kept exactly as written. Renaming a field changes the identifier every
     * caller must use, so any rename has to be made in all referencing code together.
     */
    public static int ivp_common_defualt_avatar_48 = 2131231656;
    public static int ivp_common_detail = 2131231659;
    /**
     * The family badge backgrounds have suffixes 0 to 3 and values 2131231710 to 2131231713. These
     * are followed by the members and type_bg badge entries.
     */
    public static int ivp_common_family_badge_bg_0 = 2131231710;
    public static int ivp_common_family_badge_bg_1 = 2131231711;
    public static int ivp_common_family_badge_bg_2 = 2131231712;
    public static int ivp_common_family_badge_bg_3 = 2131231713;
    public static int ivp_common_family_badge_members = 2131231714;
    public static int ivp_common_family_badge_type_bg = 2131231715;
    public static int ivp_common_family_check_in_success_icon = 2131231716;
    public static int ivp_common_family_default_avatar = 2131231717;
    public static int ivp_common_family_detail_info = 2131231718;
    public static int ivp_common_family_dialog_background_mtrl_mult = 2131231719;
    public static int ivp_common_family_dialog_close_btn = 2131231720;
    public static int ivp_common_family_dialog_divider = 2131231721;
    public static int ivp_common_family_dialog_mall_cancel_btn = 2131231722;
    public static int ivp_common_family_dialog_mall_ok_btn = 2131231723;
    public static int ivp_common_family_dialog_my_family_list = 2131231724;
    public static int ivp_common_family_dialog_ok_btn_bg = 2131231725;
    public static int ivp_common_family_donate_btn_bg = 2131231726;
    public static int ivp_common_family_donate_gold_dlg_bg = 2131231727;
    public static int ivp_common_family_donate_goods_buy_btn = 2131231728;
    public static int ivp_common_family_donate_goods_not_enough_dlg_bg = 2131231729;
    public static int ivp_common_family_donate_history_ico = 2131231730;
    public static int ivp_common_family_donate_land_deed_dlg_bg = 2131231731;
    public static int ivp_common_family_donate_ok_btn_bg = 2131231732;
    public static int ivp_common_family_empty_seat = 2131231733;
    public static int ivp_common_family_flipper_arrow_right = 2131231734;
    public static int ivp_common_family_flipper_bg = 2131231735;
    public static int ivp_common_family_gold = 2131231736;
    public static int ivp_common_family_home_btn_bg = 2131231737;
    public static int ivp_common_family_home_empty_emcees = 2131231738;
    public static int ivp_common_family_home_header_bg = 2131231739;
    public static int ivp_common_family_home_score = 2131231740;
    public static int ivp_common_family_invite_bar_bg = 2131231741;
    public static int ivp_common_family_invite_cancel_btn_bg = 2131231742;
    public static int ivp_common_family_invite_ok_btn_bg = 2131231743;
    public static int ivp_common_family_item_icon_bg = 2131231744;
    public static int ivp_common_family_land_deed = 2131231745;
    /**
     * ivp_common_family_level_icon_0 to _9 are consecutive in numeric order. _0 is 2131231746 and
     * _9 is 2131231755, so _N equals _0 plus N for every N from 0 to 9 in this table.
     */
    public static int ivp_common_family_level_icon_0 = 2131231746;
    public static int ivp_common_family_level_icon_1 = 2131231747;
    public static int ivp_common_family_level_icon_2 = 2131231748;
    public static int ivp_common_family_level_icon_3 = 2131231749;
    public static int ivp_common_family_level_icon_4 = 2131231750;
    public static int ivp_common_family_level_icon_5 = 2131231751;
    public static int ivp_common_family_level_icon_6 = 2131231752;
    public static int ivp_common_family_level_icon_7 = 2131231753;
    public static int ivp_common_family_level_icon_8 = 2131231754;
    public static int ivp_common_family_level_icon_9 = 2131231755;
    public static int ivp_common_family_level_img = 2131231756;
    public static int ivp_common_family_level_progress = 2131231757;
    public static int ivp_common_family_level_progress_bg = 2131231758;
    public static int ivp_common_family_level_progress_indicator = 2131231759;
    public static int ivp_common_family_mall_item_icon_1 = 2131231760;
    public static int ivp_common_family_mall_item_icon_2 = 2131231761;
    public static int ivp_common_family_mall_item_icon_3 = 2131231762;
    public static int ivp_common_family_popup_bottom_dark = 2131231763;
    /**
     * The rank icons are sorted as text: 1, 10 to 19, 2, 20, then 3 to 9. The values follow that
     * order, so rank_icon_2 is 2131231775 and rank_icon_19 is 2131231774. Computing rank_icon_1 +
     * (N - 1) works only for N = 1. For N = 2 it gives 2131231765, which is rank_icon_10.
     */
    public static int ivp_common_family_rank_icon_1 = 2131231764;
    public static int ivp_common_family_rank_icon_10 = 2131231765;
    public static int ivp_common_family_rank_icon_11 = 2131231766;
    public static int ivp_common_family_rank_icon_12 = 2131231767;
    public static int ivp_common_family_rank_icon_13 = 2131231768;
    public static int ivp_common_family_rank_icon_14 = 2131231769;
    public static int ivp_common_family_rank_icon_15 = 2131231770;
    public static int ivp_common_family_rank_icon_16 = 2131231771;
    public static int ivp_common_family_rank_icon_17 = 2131231772;
    public static int ivp_common_family_rank_icon_18 = 2131231773;
    public static int ivp_common_family_rank_icon_19 = 2131231774;
    public static int ivp_common_family_rank_icon_2 = 2131231775;
    public static int ivp_common_family_rank_icon_20 = 2131231776;
    public static int ivp_common_family_rank_icon_3 = 2131231777;
    public static int ivp_common_family_rank_icon_4 = 2131231778;
    public static int ivp_common_family_rank_icon_5 = 2131231779;
    public static int ivp_common_family_rank_icon_6 = 2131231780;
    public static int ivp_common_family_rank_icon_7 = 2131231781;
    public static int ivp_common_family_rank_icon_8 = 2131231782;
    public static int ivp_common_family_rank_icon_9 = 2131231783;
    /**
     * rank_icon_more takes the value after rank_icon_9, 2131231784, because "more" sorts after the
     * digits.
     */
    public static int ivp_common_family_rank_icon_more = 2131231784;
    public static int ivp_common_family_rank_level_img = 2131231785;
    public static int ivp_common_family_remained_gold_icon = 2131231786;
    public static int ivp_common_festival_dlg_bg = 2131231787;
    public static int ivp_common_festival_failed_load_icon = 2131231788;
    public static int ivp_common_festival_item_layout_bg = 2131231789;
    public static int ivp_common_garage_guard_icon = 2131231790;
    public static int ivp_common_hall_avatar_bg = 2131231813;
    public static int ivp_common_hall_item_mobile_live = 2131231814;
    /**
     * Values jump from 2131231814 to 2131231864 here, and later from 2131231893 to 2131232013 at
     * ivp_common_runway_defualt.
     */
    public static int ivp_common_ic_time_duration = 2131231864;
    public static int ivp_common_icon_audience = 2131231865;
    public static int ivp_common_item_navi = 2131231876;
    public static int ivp_common_list_empty = 2131231877;
    public static int ivp_common_menu_bg = 2131231880;
    public static int ivp_common_menu_item_selectable_background = 2131231881;
    public static int ivp_common_menu_item_selected = 2131231882;
    public static int ivp_common_no_connection_indicator = 2131231884;
    public static int ivp_common_pay_item_select = 2131231885;
    public static int ivp_common_profile_charge1 = 2131231887;
    public static int ivp_common_profile_charge2 = 2131231888;
    public static int ivp_common_profile_charge3 = 2131231889;
    public static int ivp_common_progress_bar_bg = 2131231890;
    public static int ivp_common_progress_bar_first = 2131231891;
    public static int ivp_common_progressbar_drawable = 2131231893;
    public static int ivp_common_runway_defualt = 2131232013;
    public static int ivp_common_runway_engagement = 2131232014;
    public static int ivp_common_share_wx_icon = 2131232097;
    public static int ivp_common_share_wxcircle_icon = 2131232098;
    public static int ivp_common_signin_gift_next = 2131232099;
    public static int ivp_common_spinner_icon = 2131232100;
    /**
     * The relegation dialog has a background and two triples, btn and close. Each triple lists the
     * base name, then _normal, then _press, with values one apart.
     */
    public static int ivp_common_vip_relegation_bg = 2131232127;
    public static int ivp_common_vip_relegation_btn = 2131232128;
    public static int ivp_common_vip_relegation_btn_normal = 2131232129;
    public static int ivp_common_vip_relegation_btn_press = 2131232130;
    public static int ivp_common_vip_relegation_close = 2131232131;
    public static int ivp_common_vip_relegation_close_normal = 2131232132;
    public static int ivp_common_vip_relegation_close_press = 2131232133;
    /**
     * The sign-in dialog fields run in one consecutive block from 2131232160 to 2131232177:
     * background parts, a box, six day images and four prizes, then a shell, two take states and
     * took.
     */
    public static int ivp_dialog_sign_in_bg = 2131232160;
    public static int ivp_dialog_sign_in_bg_bottom = 2131232161;
    public static int ivp_dialog_sign_in_bg_head = 2131232162;
    public static int ivp_dialog_sign_in_box = 2131232163;
    /**
     * The day images have suffixes 1 to 6 and values 2131232164 to 2131232169. Here a single-digit
     * text sort matches numeric order.
     */
    public static int ivp_dialog_sign_in_day1 = 2131232164;
    public static int ivp_dialog_sign_in_day2 = 2131232165;
    public static int ivp_dialog_sign_in_day3 = 2131232166;
    public static int ivp_dialog_sign_in_day4 = 2131232167;
    public static int ivp_dialog_sign_in_day5 = 2131232168;
    public static int ivp_dialog_sign_in_day6 = 2131232169;
    /**
     * The prize suffixes go up by 10 (50, 60, 70, 80) while their values go up by 1 (2131232170 to
     * 2131232173). The suffix cannot be used as an offset.
     */
    public static int ivp_dialog_sign_in_prize_50 = 2131232170;
    public static int ivp_dialog_sign_in_prize_60 = 2131232171;
    public static int ivp_dialog_sign_in_prize_70 = 2131232172;
    public static int ivp_dialog_sign_in_prize_80 = 2131232173;
    public static int ivp_dialog_sign_in_shell = 2131232174;
    public static int ivp_dialog_sign_in_take_active = 2131232175;
    public static int ivp_dialog_sign_in_take_inactive = 2131232176;
    public static int ivp_dialog_sign_in_took = 2131232177;
    public static int ivp_found_gift_iv = 2131232178;
    /**
     * Values jump from 2131232178 (ivp_found_gift_iv) to 2131232754 here, the largest gap in the
     * table.
     */
    public static int ivp_grade_bar = 2131232754;
    public static int ivp_grade_host = 2131232815;
    /**
     * The rich grade icons cover suffixes 0 to 34, 35 fields, in text order: 0, 1, 10 to 19, 2, 20
     * to 29, 3, 30 to 34, then 4 to 9. As a result, rich_2 is 2131232828 while rich_10 is
     * 2131232818. A level cannot be turned into an id by adding it to rich_0.
     */
    public static int ivp_grade_icon_rich_0 = 2131232816;
    public static int ivp_grade_icon_rich_1 = 2131232817;
    public static int ivp_grade_icon_rich_10 = 2131232818;
    public static int ivp_grade_icon_rich_11 = 2131232819;
    public static int ivp_grade_icon_rich_12 = 2131232820;
    public static int ivp_grade_icon_rich_13 = 2131232821;
    public static int ivp_grade_icon_rich_14 = 2131232822;
    public static int ivp_grade_icon_rich_15 = 2131232823;
    public static int ivp_grade_icon_rich_16 = 2131232824;
    public static int ivp_grade_icon_rich_17 = 2131232825;
    public static int ivp_grade_icon_rich_18 = 2131232826;
    public static int ivp_grade_icon_rich_19 = 2131232827;
    public static int ivp_grade_icon_rich_2 = 2131232828;
    public static int ivp_grade_icon_rich_20 = 2131232829;
    public static int ivp_grade_icon_rich_21 = 2131232830;
    public static int ivp_grade_icon_rich_22 = 2131232831;
    public static int ivp_grade_icon_rich_23 = 2131232832;
    public static int ivp_grade_icon_rich_24 = 2131232833;
    public static int ivp_grade_icon_rich_25 = 2131232834;
    public static int ivp_grade_icon_rich_26 = 2131232835;
    public static int ivp_grade_icon_rich_27 = 2131232836;
    public static int ivp_grade_icon_rich_28 = 2131232837;
    public static int ivp_grade_icon_rich_29 = 2131232838;
    public static int ivp_grade_icon_rich_3 = 2131232839;
    public static int ivp_grade_icon_rich_30 = 2131232840;
    public static int ivp_grade_icon_rich_31 = 2131232841;
    public static int ivp_grade_icon_rich_32 = 2131232842;
    public static int ivp_grade_icon_rich_33 = 2131232843;
    public static int ivp_grade_icon_rich_34 = 2131232844;
    public static int ivp_grade_icon_rich_4 = 2131232845;
    public static int ivp_grade_icon_rich_5 = 2131232846;
    public static int ivp_grade_icon_rich_6 = 2131232847;
    public static int ivp_grade_icon_rich_7 = 2131232848;
    public static int ivp_grade_icon_rich_8 = 2131232849;
    public static int ivp_grade_icon_rich_9 = 2131232850;
    /**
     * ivp_grade_icon_rich_bg sorts after every numbered rich icon, so its value 2131232851 comes
     * just after rich_9 (2131232850).
     */
    public static int ivp_grade_icon_rich_bg = 2131232851;
    /**
     * The vip grade icons cover suffixes 1 to 11 in text order 1, 10, 11, 2 to 9. vip_2 is
     * 2131232855, three above vip_1 at 2131232852.
     */
    public static int ivp_grade_icon_vip_1 = 2131232852;
    public static int ivp_grade_icon_vip_10 = 2131232853;
    public static int ivp_grade_icon_vip_11 = 2131232854;
    public static int ivp_grade_icon_vip_2 = 2131232855;
    public static int ivp_grade_icon_vip_3 = 2131232856;
    public static int ivp_grade_icon_vip_4 = 2131232857;
    public static int ivp_grade_icon_vip_5 = 2131232858;
    public static int ivp_grade_icon_vip_6 = 2131232859;
    public static int ivp_grade_icon_vip_7 = 2131232860;
    public static int ivp_grade_icon_vip_8 = 2131232861;
    public static int ivp_grade_icon_vip_9 = 2131232862;
    /**
     * The item grade fields form three families. host has suffixes 1 and 2, vip has 2 to 4, and
     * wealth has 1 to 4. Their nine values are consecutive from 2131232876 to 2131232884.
     */
    public static int ivp_item_grade_host_1 = 2131232876;
    public static int ivp_item_grade_host_2 = 2131232877;
    public static int ivp_item_grade_vip_2 = 2131232878;
    public static int ivp_item_grade_vip_3 = 2131232879;
    public static int ivp_item_grade_vip_4 = 2131232880;
    public static int ivp_item_grade_wealth_1 = 2131232881;
    public static int ivp_item_grade_wealth_2 = 2131232882;
    public static int ivp_item_grade_wealth_3 = 2131232883;
    public static int ivp_item_grade_wealth_4 = 2131232884;
    public static int ivp_item_skill_rating_bar = 2131232885;
    public static int ivp_item_skill_rating_bar_black = 2131232886;
    /**
     * Each ivp_iv tab image comes as an _off and _on pair, with _off first and one below _on. For
     * example, live is 2131232887 and 2131232888.
     */
    public static int ivp_iv_live_off = 2131232887;
    public static int ivp_iv_live_on = 2131232888;
    public static int ivp_iv_message_off = 2131232889;
    public static int ivp_iv_message_on = 2131232890;
    public static int ivp_iv_mine_off = 2131232891;
    public static int ivp_iv_mine_on = 2131232892;
    public static int ivp_iv_rank_off = 2131232893;
    public static int ivp_iv_rank_on = 2131232894;
    public static int ivp_listitem_divider = 2131232895;
    public static int ivp_live_host_iv_bg = 2131232897;
    public static int ivp_login_divide_triangle = 2131232900;
    public static int ivp_login_third_qq = 2131232901;
    /**
     * ivp_mine_achieve_level1 to level5 are consecutive from 2131232902 to 2131232906. The mine
     * profile entries follow directly after.
     */
    public static int ivp_mine_achieve_level1 = 2131232902;
    public static int ivp_mine_achieve_level2 = 2131232903;
    public static int ivp_mine_achieve_level3 = 2131232904;
    public static int ivp_mine_achieve_level4 = 2131232905;
    public static int ivp_mine_achieve_level5 = 2131232906;
    public static int ivp_mine_profile_achievement = 2131232907;
    public static int ivp_mine_profile_hostlevel = 2131232908;
    public static int ivp_mine_profile_live_manager = 2131232909;
    public static int ivp_mine_profile_love = 2131232910;
    public static int ivp_mine_profile_vip = 2131232911;
    public static int ivp_pay_item_selected = 2131232953;
    public static int ivp_rank_gift_default = 2131232959;
    public static int ivp_skill_iv_default_head = 2131232993;
    /**
     * The small skill list backgrounds run from 1 to 7 (2131232994 to 2131233000). The big set has
     * suffixes 1 to 5 and then 7. big_7 is 2131233006, immediately after big_5 at 2131233005, so
     * suffix and offset stop lining up at 7.
     */
    public static int ivp_skill_list_bg_1 = 2131232994;
    public static int ivp_skill_list_bg_2 = 2131232995;
    public static int ivp_skill_list_bg_3 = 2131232996;
    public static int ivp_skill_list_bg_4 = 2131232997;
    public static int ivp_skill_list_bg_5 = 2131232998;
    public static int ivp_skill_list_bg_6 = 2131232999;
    public static int ivp_skill_list_bg_7 = 2131233000;
    public static int ivp_skill_list_bg_big_1 = 2131233001;
    public static int ivp_skill_list_bg_big_2 = 2131233002;
    public static int ivp_skill_list_bg_big_3 = 2131233003;
    public static int ivp_skill_list_bg_big_4 = 2131233004;
    public static int ivp_skill_list_bg_big_5 = 2131233005;
    public static int ivp_skill_list_bg_big_7 = 2131233006;
    /**
     * The skill rating bar images form black and white sets. Each set lists _off and then _on,
     * with values one apart.
     */
    public static int ivp_skill_rating_bar_black_off = 2131233007;
    public static int ivp_skill_rating_bar_black_on = 2131233008;
    public static int ivp_skill_rating_bar_white_off = 2131233009;
    public static int ivp_skill_rating_bar_white_on = 2131233010;
    /**
     * The standard expression icon has an _n and a _p entry with adjacent values, 2131233011 and
     * 2131233012.
     */
    public static int ivp_standard_expression_icon_n = 2131233011;
    public static int ivp_standard_expression_icon_p = 2131233012;
    /**
     * ivp_step_1 to _4 are 2131233013 to 2131233016. _completed and _default_icon follow by name
     * order.
     */
    public static int ivp_step_1 = 2131233013;
    public static int ivp_step_2 = 2131233014;
    public static int ivp_step_3 = 2131233015;
    public static int ivp_step_4 = 2131233016;
    public static int ivp_step_completed = 2131233017;
    public static int ivp_step_default_icon = 2131233018;
    /**
     * The vip expression icons cover suffixes 1 to 50 in text order. icon1 is 2131233021, icon10
     * is 2131233022 and icon2 is 2131233032. After icon50 (2131233066) the values skip: icon6 is
     * 2131233076 and icon7 is 2131233086, and only icon8 and icon9 are consecutive again. A table
     * indexed by emoji number has to be built field by field.
     */
    public static int ivp_vip_expression_icon1 = 2131233021;
    public static int ivp_vip_expression_icon10 = 2131233022;
    public static int ivp_vip_expression_icon11 = 2131233023;
    public static int ivp_vip_expression_icon12 = 2131233024;
    public static int ivp_vip_expression_icon13 = 2131233025;
    public static int ivp_vip_expression_icon14 = 2131233026;
    public static int ivp_vip_expression_icon15 = 2131233027;
    public static int ivp_vip_expression_icon16 = 2131233028;
    public static int ivp_vip_expression_icon17 = 2131233029;
    public static int ivp_vip_expression_icon18 = 2131233030;
    public static int ivp_vip_expression_icon19 = 2131233031;
    public static int ivp_vip_expression_icon2 = 2131233032;
    public static int ivp_vip_expression_icon20 = 2131233033;
    public static int ivp_vip_expression_icon21 = 2131233034;
    public static int ivp_vip_expression_icon22 = 2131233035;
    public static int ivp_vip_expression_icon23 = 2131233036;
    public static int ivp_vip_expression_icon24 = 2131233037;
    public static int ivp_vip_expression_icon25 = 2131233038;
    public static int ivp_vip_expression_icon26 = 2131233039;
    public static int ivp_vip_expression_icon27 = 2131233040;
    public static int ivp_vip_expression_icon28 = 2131233041;
    public static int ivp_vip_expression_icon29 = 2131233042;
    public static int ivp_vip_expression_icon3 = 2131233043;
    public static int ivp_vip_expression_icon30 = 2131233044;
    public static int ivp_vip_expression_icon31 = 2131233045;
    public static int ivp_vip_expression_icon32 = 2131233046;
    public static int ivp_vip_expression_icon33 = 2131233047;
    public static int ivp_vip_expression_icon34 = 2131233048;
    public static int ivp_vip_expression_icon35 = 2131233049;
    public static int ivp_vip_expression_icon36 = 2131233050;
    public static int ivp_vip_expression_icon37 = 2131233051;
    public static int ivp_vip_expression_icon38 = 2131233052;
    public static int ivp_vip_expression_icon39 = 2131233053;
    public static int ivp_vip_expression_icon4 = 2131233054;
    public static int ivp_vip_expression_icon40 = 2131233055;
    public static int ivp_vip_expression_icon41 = 2131233056;
    public static int ivp_vip_expression_icon42 = 2131233057;
    public static int ivp_vip_expression_icon43 = 2131233058;
    public static int ivp_vip_expression_icon44 = 2131233059;
    public static int ivp_vip_expression_icon45 = 2131233060;
    public static int ivp_vip_expression_icon46 = 2131233061;
    public static int ivp_vip_expression_icon47 = 2131233062;
    public static int ivp_vip_expression_icon48 = 2131233063;
    public static int ivp_vip_expression_icon49 = 2131233064;
    public static int ivp_vip_expression_icon5 = 2131233065;
    public static int ivp_vip_expression_icon50 = 2131233066;
    public static int ivp_vip_expression_icon6 = 2131233076;
    public static int ivp_vip_expression_icon7 = 2131233086;
    public static int ivp_vip_expression_icon8 = 2131233087;
    public static int ivp_vip_expression_icon9 = 2131233088;
    /**
     * The three live_list_item entries are consecutive from 2131233153 to 2131233155.
     */
    public static int live_list_item_hot = 2131233153;
    public static int live_list_item_hot_annual = 2131233154;
    public static int live_list_item_not_live = 2131233155;
    public static int media_play_ic = 2131233263;
    /**
     * The mine_ fields run in one consecutive block from 2131233267 to 2131233277, ordered by
     * name.
     */
    public static int message_border_preview_default = 2131233266;
    public static int mine_avatar_ic = 2131233267;
    public static int mine_badge_ic = 2131233268;
    public static int mine_car_ic = 2131233269;
    public static int mine_chat_border_ic = 2131233270;
    public static int mine_customer_service_icon = 2131233271;
    public static int mine_family_icon = 2131233272;
    public static int mine_horn_ic = 2131233273;
    public static int mine_recharge_tag_bg = 2131233274;
    public static int mine_sign_in_ic = 2131233275;
    public static int mine_skill_ic = 2131233276;
    public static int mine_theme = 2131233277;
    public static int mystery = 2131233315;
    public static int pb_circle_level = 2131233332;
    public static int photo_edit_ai = 2131233339;
    public static int photo_edit_ai_back = 2131233340;
    public static int photo_edit_ai_check = 2131233341;
    public static int photo_edit_cut = 2131233342;
    /**
     * The post_ fields from post_comment_ic to post_video_volume are consecutive, 2131233361 to
     * 2131233369. The like pair, post_like_ic and post_liked_ic, sits inside this block.
     */
    public static int post_comment_ic = 2131233361;
    public static int post_hint_ic = 2131233362;
    public static int post_like_ic = 2131233363;
    public static int post_liked_ic = 2131233364;
    public static int post_more_ic = 2131233365;
    public static int post_pin_ic = 2131233366;
    public static int post_reward_ic = 2131233367;
    public static int post_video_mute = 2131233368;
    public static int post_video_volume = 2131233369;
    public static int profile_add_photo = 2131233371;
    public static int profile_chat_entry = 2131233372;
    public static int profile_chat_icon = 2131233373;
    /**
     * The profile_ fields run consecutively from 2131233371 to 2131233394. The guard images come
     * as gold and silver, each with a plain and an _l entry.
     */
    public static int profile_common_list_header = 2131233374;
    public static int profile_default_badge = 2131233375;
    public static int profile_follow = 2131233376;
    public static int profile_gift_list_header = 2131233377;
    public static int profile_guard_gold = 2131233378;
    public static int profile_guard_gold_l = 2131233379;
    public static int profile_guard_silver = 2131233380;
    public static int profile_guard_silver_l = 2131233381;
    public static int profile_guardian_detail_header = 2131233382;
    public static int profile_live = 2131233383;
    /**
     * profile_live_1 to profile_live_5 are consecutive from 2131233384 to 2131233388, after the
     * plain profile_live at 2131233383.
     */
    public static int profile_live_1 = 2131233384;
    public static int profile_live_2 = 2131233385;
    public static int profile_live_3 = 2131233386;
    public static int profile_live_4 = 2131233387;
    public static int profile_live_5 = 2131233388;
    public static int profile_live_ic = 2131233389;
    public static int profile_love_ic = 2131233390;
    public static int profile_post_ic = 2131233391;
    public static int profile_selected_ic = 2131233392;
    public static int profile_status_mask = 2131233393;
    public static int profile_title_bg = 2131233394;
    public static int publish_post_add_image = 2131233458;
    public static int publish_post_add_voice = 2131233459;
    public static int publish_post_keyboard = 2131233462;
    public static int push_bubble = 2131233463;
    public static int rank_banner_achieve = 2131233468;
    public static int rank_banner_gift = 2131233469;
    /**
     * The rank date tab has a plain background and a _selected background, with adjacent values
     * 2131233470 and 2131233471.
     */
    public static int rank_date_tab_bg = 2131233470;
    public static int rank_date_tab_selected_bg = 2131233471;
    public static int rank_list_bg = 2131233473;
    public static int rank_more = 2131233474;
    public static int rank_top1_crowd = 2131233479;
    public static int rank_top_bg_fire = 2131233480;
    public static int rank_top_bg_star = 2131233481;
    public static int rank_top_bg_week_star = 2131233482;
    public static int search_clear = 2131233551;
    /**
     * The sign_in_ fields are consecutive, 2131233576 to 2131233578, and skill_soul_icon follows
     * at 2131233579.
     */
    public static int sign_in_item_conch = 2131233576;
    public static int sign_in_item_done = 2131233577;
    public static int sign_in_month_day_selected_bg = 2131233578;
    public static int skill_soul_icon = 2131233579;
    /**
     * The four splash fields are consecutive from 2131233584 to 2131233587.
     */
    public static int splash_icon = 2131233584;
    public static int splash_image = 2131233585;
    public static int splash_logo = 2131233586;
    public static int splash_text = 2131233587;
    public static int teenager_mode_night_image = 2131233599;
    public static int upload_media_pb = 2131233634;
    /**
     * vip_card_bg_1 to _6 are consecutive from 2131233639 to 2131233644, so the suffix order and
     * the value order agree here.
     */
    public static int vip_card_bg_1 = 2131233639;
    public static int vip_card_bg_2 = 2131233640;
    public static int vip_card_bg_3 = 2131233641;
    public static int vip_card_bg_4 = 2131233642;
    public static int vip_card_bg_5 = 2131233643;
    public static int vip_card_bg_6 = 2131233644;
    public static int vip_detail_center_icon = 2131233645;
    public static int vip_detail_ribbon = 2131233646;
    /**
     * The vip privilege images come as 13 pairs. In every pair _normal is exactly one below
     * _selected. For example, the car pair is 2131233647 and 2131233648, and the shut pair is
     * 2131233671 and 2131233672.
     */
    public static int vip_privilege_car_normal = 2131233647;
    public static int vip_privilege_car_selected = 2131233648;
    public static int vip_privilege_emoji_normal = 2131233649;
    public static int vip_privilege_emoji_selected = 2131233650;
    public static int vip_privilege_enter_room_normal = 2131233651;
    public static int vip_privilege_enter_room_selected = 2131233652;
    public static int vip_privilege_farm_normal = 2131233653;
    public static int vip_privilege_farm_selected = 2131233654;
    public static int vip_privilege_horn_normal = 2131233655;
    public static int vip_privilege_horn_selected = 2131233656;
    public static int vip_privilege_invisible_normal = 2131233657;
    public static int vip_privilege_invisible_selected = 2131233658;
    public static int vip_privilege_kick_normal = 2131233659;
    public static int vip_privilege_kick_selected = 2131233660;
    public static int vip_privilege_multiple_room_normal = 2131233661;
    public static int vip_privilege_multiple_room_selected = 2131233662;
    public static int vip_privilege_prevent_kick_normal = 2131233663;
    public static int vip_privilege_prevent_kick_selected = 2131233664;
    public static int vip_privilege_prevent_shut_normal = 2131233665;
    public static int vip_privilege_prevent_shut_selected = 2131233666;
    public static int vip_privilege_prop_normal = 2131233667;
    public static int vip_privilege_prop_selected = 2131233668;
    public static int vip_privilege_rank_normal = 2131233669;
    public static int vip_privilege_rank_selected = 2131233670;
    public static int vip_privilege_shut_normal = 2131233671;
    public static int vip_privilege_shut_selected = 2131233672;
    /**
     * The two tab navigation arrows are adjacent, _left at 2131233685 and _right at 2131233686.
     */
    public static int vip_tab_nav_left = 2131233685;
    public static int vip_tab_nav_right = 2131233686;
    /**
     * The week star fields are the last and highest block, 2131233700 to 2131233708. The mission
     * and pop entries come first.
     */
    public static int week_star_mission_header = 2131233700;
    public static int week_star_mission_list_icon = 2131233701;
    public static int week_star_pop_bubble = 2131233702;
    /**
     * week_star_rank_1_icon to _3_icon are consecutive from 2131233703 to 2131233705. The stage
     * icons follow with 1, 2 and then upgrade.
     */
    public static int week_star_rank_1_icon = 2131233703;
    public static int week_star_rank_2_icon = 2131233704;
    public static int week_star_rank_3_icon = 2131233705;
    public static int week_star_stage_1_icon = 2131233706;
    public static int week_star_stage_2_icon = 2131233707;
    public static int week_star_stage_upgrade_icon = 2131233708;

    /**
     * Private, so no instance can be created from outside the class. Together with final, this
     * leaves the static fields as the only way to use it.
     */
    private R$drawable() {
    }
}
