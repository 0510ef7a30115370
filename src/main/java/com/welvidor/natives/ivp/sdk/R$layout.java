/*
 * Maps layout names to int resource IDs through public static fields on a class that cannot be
 * instantiated and has no logic of its own, so other code reads a field by name and passes the
 * number on. Every value is distinct, and values rise strictly in declaration order from
 * 2131558430 to 2131559148. The fields are not final, so javac does not inline them into callers:
 * each use reads the field at run time, and no field can serve as a switch case label.
 */
package com.welvidor.natives.ivp.sdk;

/**
 * The class is final and holds only static fields, so no subclass or instance is involved and each
 * lookup is a plain static field read.
 */
public final class R$layout {
    /**
     * This is the lowest value in the class, 2131558430, and the activity_ entries run from here
     * up to 2131558487 before the next prefix starts.
     */
    public static int activity_badge_list = 2131558430;
    /**
     * Values rise with the alphabetical order of the names but are not contiguous.
     * activity_badge_list is 2131558430 and this next field is 2131558447, a jump of 17, while
     * activity_norsatia and activity_x5_webview sit only 1 apart. Never derive one layout ID by
     * adding an offset to another.
     */
    public static int activity_image_display = 2131558447;
    /**
     * activity_love_host, activity_love_member and activity_love_ranking take 2131558449,
     * 2131558450 and 2131558451, a run of three with no gaps.
     */
    public static int activity_love_host = 2131558449;
    public static int activity_love_member = 2131558450;
    public static int activity_love_ranking = 2131558451;
    /**
     * activity_protocol at 2131558465 and activity_recharge at 2131558472 differ by 7, and a
     * further 14 leads to activity_norsatia at 2131558486, so the difference between two IDs does
     * not tell how many fields lie between them.
     */
    public static int activity_protocol = 2131558465;
    public static int activity_recharge = 2131558472;
    public static int activity_norsatia = 2131558486;
    public static int activity_x5_webview = 2131558487;
    /**
     * common_imageview at 2131558536 sits 49 above activity_x5_webview at 2131558487, and it is
     * the only common_ entry, between the activity_ and dialog_ ranges.
     */
    public static int common_imageview = 2131558536;
    /**
     * dialog_achievement through dialog_bottom_runway_text form five consecutive values,
     * 2131558555 to 2131558559, and then the next dialog_ entry jumps 10 to 2131558569.
     */
    public static int dialog_achievement = 2131558555;
    public static int dialog_annual_finish = 2131558556;
    public static int dialog_badge_detail = 2131558557;
    public static int dialog_bind_mobile_hint = 2131558558;
    public static int dialog_bottom_runway_text = 2131558559;
    public static int dialog_festival_mission = 2131558569;
    public static int dialog_fire_box = 2131558570;
    public static int dialog_fire_box_preview = 2131558571;
    public static int dialog_fire_guide = 2131558572;
    public static int dialog_first_charge = 2131558573;
    public static int dialog_first_recharge_success = 2131558574;
    public static int dialog_fly_msg = 2131558575;
    public static int dialog_game_real_name_auth = 2131558576;
    /**
     * dialog_god_descent_prize is 2131558578, two above dialog_game_real_name_auth at 2131558576,
     * and no field here holds 2131558577.
     */
    public static int dialog_god_descent_prize = 2131558578;
    public static int dialog_god_king_summon = 2131558579;
    public static int dialog_guardian_renew = 2131558580;
    public static int dialog_host_mission_share = 2131558582;
    public static int dialog_host_mission_status = 2131558583;
    public static int dialog_interactive_game_guide = 2131558585;
    /**
     * From here through dialog_lucky_spot_rule the values run without a gap from 2131558587 to
     * 2131558605, so there is no free number inside this run for a new field.
     */
    public static int dialog_live_command_redpackage = 2131558587;
    public static int dialog_live_game = 2131558588;
    public static int dialog_live_gift_package = 2131558589;
    public static int dialog_live_mission_prize = 2131558590;
    public static int dialog_live_more = 2131558591;
    public static int dialog_live_num = 2131558592;
    public static int dialog_live_package_list_result = 2131558593;
    public static int dialog_live_pk_detail = 2131558594;
    public static int dialog_live_pk_result = 2131558595;
    public static int dialog_live_setting = 2131558596;
    public static int dialog_live_share = 2131558597;
    public static int dialog_live_treasure_reward = 2131558598;
    public static int dialog_live_user = 2131558599;
    public static int dialog_love = 2131558600;
    public static int dialog_love_join = 2131558601;
    public static int dialog_love_pay_light = 2131558602;
    public static int dialog_love_renew = 2131558603;
    public static int dialog_lucky_spot = 2131558604;
    public static int dialog_lucky_spot_rule = 2131558605;
    /**
     * dialog_message_config is 2131558607, which skips 2131558606 just after
     * dialog_lucky_spot_rule; because values strictly rise, a skipped number is held by no other
     * field in this class.
     */
    public static int dialog_message_config = 2131558607;
    public static int dialog_new_user_pack = 2131558608;
    public static int dialog_new_user_pack_purchase_success = 2131558609;
    public static int dialog_pk_lock = 2131558611;
    public static int dialog_private_chat = 2131558613;
    public static int dialog_rank_pack = 2131558614;
    public static int dialog_recharge_dark = 2131558615;
    public static int dialog_recharge_debate_confirm = 2131558616;
    public static int dialog_recharge_debate_success = 2131558617;
    public static int dialog_report_info_confirm = 2131558618;
    public static int dialog_roller = 2131558621;
    public static int dialog_roller_prob = 2131558622;
    public static int dialog_room_annual_buff_detail = 2131558623;
    public static int dialog_room_first_recharge_success = 2131558624;
    public static int dialog_seal = 2131558625;
    public static int dialog_send_gift_value_limit_picker = 2131558626;
    public static int dialog_uncollected_coupon_prop = 2131558629;
    public static int dialog_web_view = 2131558631;
    public static int dialog_week_card = 2131558632;
    public static int dialog_worship = 2131558635;
    public static int dialog_worship_recharge = 2131558636;
    /**
     * dialog_norsatia_lost and dialog_norsatia_win take 2131558637 and 2131558638, directly after
     * dialog_worship_recharge at 2131558636, and they close the dialog_ range.
     */
    public static int dialog_norsatia_lost = 2131558637;
    public static int dialog_norsatia_win = 2131558638;
    /**
     * footer_live_mission, 2131558651, is the only footer_ entry and lies 13 above the last
     * dialog_ value.
     */
    public static int footer_live_mission = 2131558651;
    /**
     * The fragment_ values start here at 2131558655 and end at fragment_norsatia_pack, 2131558711.
     */
    public static int fragment_badge = 2131558655;
    public static int fragment_emotion = 2131558661;
    public static int fragment_fire_mission = 2131558662;
    public static int fragment_gift = 2131558665;
    public static int fragment_host_mission = 2131558669;
    public static int fragment_host_mission_pager = 2131558670;
    public static int fragment_interactive_game = 2131558672;
    /**
     * fragment_live_activity through fragment_love_rank run without gaps from 2131558675 to
     * 2131558684, which is ten values.
     */
    public static int fragment_live_activity = 2131558675;
    public static int fragment_live_audience = 2131558676;
    public static int fragment_live_fans = 2131558677;
    public static int fragment_live_fans_rank = 2131558678;
    public static int fragment_live_guardian = 2131558679;
    public static int fragment_live_mission = 2131558680;
    public static int fragment_live_rank = 2131558681;
    public static int fragment_live_synthetical = 2131558682;
    public static int fragment_love_member = 2131558683;
    public static int fragment_love_rank = 2131558684;
    /**
     * fragment_recharge at 2131558696 is 12 above fragment_love_rank, and fragment_roller at
     * 2131558698 follows after a gap of 2.
     */
    public static int fragment_recharge = 2131558696;
    public static int fragment_roller = 2131558698;
    public static int fragment_roller_count = 2131558699;
    public static int fragment_roller_game = 2131558700;
    public static int fragment_room_im_container = 2131558702;
    public static int fragment_single_player_game = 2131558703;
    public static int fragment_spot_detail = 2131558705;
    public static int fragment_spot_rule = 2131558706;
    public static int fragment_norsatia_audience = 2131558709;
    public static int fragment_norsatia_chat = 2131558710;
    public static int fragment_norsatia_pack = 2131558711;
    /**
     * gift_panel, 2131558713, stands alone between the fragment_ and item_ ranges; fragment_gift
     * at 2131558665 and item_gift at 2131558750 are separate IDs.
     */
    public static int gift_panel = 2131558713;
    /**
     * The item_ values start here at 2131558724, 11 above gift_panel.
     */
    public static int item_annual_finish = 2131558724;
    public static int item_badge_list = 2131558725;
    public static int item_banner = 2131558726;
    public static int item_chat_user = 2131558732;
    public static int item_conch_exchange_dialog = 2131558736;
    public static int item_coupon_props = 2131558739;
    public static int item_dialog_gift_package = 2131558741;
    public static int item_dialog_norsatia_win = 2131558742;
    public static int item_emotion = 2131558743;
    public static int item_fire_box_detail = 2131558744;
    public static int item_fire_mission = 2131558745;
    public static int item_first_recharge_header = 2131558746;
    public static int item_gift = 2131558750;
    public static int item_honor_section_content = 2131558755;
    public static int item_honor_section_header = 2131558756;
    public static int item_host_badge_content_common = 2131558757;
    public static int item_host_guard_mission = 2131558758;
    public static int item_host_mission = 2131558759;
    public static int item_interactive_game = 2131558762;
    /**
     * item_live_activity through item_live_more form twelve consecutive values, 2131558764 to
     * 2131558775.
     */
    public static int item_live_activity = 2131558764;
    public static int item_live_audience = 2131558765;
    public static int item_live_badge = 2131558766;
    public static int item_live_fans_rank = 2131558767;
    public static int item_live_fans_rank_host = 2131558768;
    public static int item_live_fast_fans = 2131558769;
    public static int item_live_game = 2131558770;
    public static int item_live_gift = 2131558771;
    public static int item_live_guardian = 2131558772;
    public static int item_live_guardian_host = 2131558773;
    public static int item_live_mission = 2131558774;
    public static int item_live_more = 2131558775;
    public static int item_live_roller_num = 2131558778;
    public static int item_love_host = 2131558779;
    public static int item_love_member = 2131558780;
    public static int item_love_mission = 2131558781;
    public static int item_love_pay = 2131558782;
    public static int item_love_rank = 2131558783;
    /**
     * item_love_rank, item_love_rank_1 and item_love_rank_host are 2131558783, 2131558784 and
     * 2131558785, three distinct IDs that share one stem.
     */
    public static int item_love_rank_1 = 2131558784;
    public static int item_love_rank_host = 2131558785;
    public static int item_lucky_spot = 2131558786;
    public static int item_mission_status = 2131558792;
    public static int item_mission_tab = 2131558793;
    /**
     * item_rank_pack at 2131558817 lies 24 above item_mission_tab, the widest gap inside the item_
     * range.
     */
    public static int item_rank_pack = 2131558817;
    public static int item_roller_count = 2131558821;
    public static int item_roller_prize = 2131558822;
    /**
     * From item_roller_count at 2131558821 to item_room_message_span at 2131558831 all eleven
     * values are consecutive.
     */
    public static int item_room_message_host_mission = 2131558823;
    public static int item_room_message_host_mission_item = 2131558824;
    public static int item_room_message_leading_img = 2131558825;
    public static int item_room_message_leading_text_tag = 2131558826;
    public static int item_room_message_loot_result = 2131558827;
    public static int item_room_message_new_user_guide = 2131558828;
    public static int item_room_message_post_entry = 2131558829;
    public static int item_room_message_private_prize = 2131558830;
    public static int item_room_message_span = 2131558831;
    public static int item_send_gift_limit_amount = 2131558833;
    public static int item_uncollected_coupon_prop = 2131558838;
    public static int item_user_action = 2131558839;
    public static int item_user_badge = 2131558840;
    public static int item_userinfo_desc_badge = 2131558841;
    /**
     * item_norsatia_audience through item_norsatia_tag take 2131558847 to 2131558851, and
     * ivp_accept_guard_dialog follows at 2131558852 with no gap, so one unbroken run can cross two
     * prefixes.
     */
    public static int item_norsatia_audience = 2131558847;
    public static int item_norsatia_bet_role = 2131558848;
    public static int item_norsatia_history = 2131558849;
    public static int item_norsatia_pack = 2131558850;
    public static int item_norsatia_tag = 2131558851;
    public static int ivp_accept_guard_dialog = 2131558852;
    /**
     * The ivp_common_ entries start at 2131558872, 20 above ivp_accept_guard_dialog, and continue
     * to 2131558926.
     */
    public static int ivp_common_chatroom_popmenu = 2131558872;
    public static int ivp_common_chatroom_popmenu_item = 2131558873;
    public static int ivp_common_chatroom_set_sprite_attributes = 2131558874;
    public static int ivp_common_chatroom_sprite_prop_exchange = 2131558875;
    public static int ivp_common_chatroom_sprite_prop_exchange_item = 2131558876;
    public static int ivp_common_chatroom_windows = 2131558877;
    public static int ivp_common_conch_exchange_dlg = 2131558878;
    public static int ivp_common_dlg_redpacket_dlg = 2131558885;
    public static int ivp_common_fruit_dialog = 2131558890;
    public static int ivp_common_host_badge_dialog = 2131558891;
    /**
     * ivp_common_layout_empty (2131558901) is a different ID from layout_empty (2131558959) and
     * layout_empty_light (2131558961), so pick the field by its full name and not by the shared
     * word.
     */
    public static int ivp_common_layout_empty = 2131558901;
    public static int ivp_common_list_popview = 2131558903;
    public static int ivp_common_list_text_item = 2131558904;
    public static int ivp_common_mall_webview = 2131558905;
    /**
     * The values from 2131558907 to 2131558916 run without a gap, then 2131558917 is skipped
     * before ivp_common_user_car_enter.
     */
    public static int ivp_common_roller_num_item = 2131558907;
    public static int ivp_common_room_emotion_item = 2131558908;
    public static int ivp_common_room_host_offline_view = 2131558909;
    public static int ivp_common_room_kick_shut = 2131558910;
    public static int ivp_common_room_loot_alert = 2131558911;
    public static int ivp_common_room_loot_result = 2131558912;
    public static int ivp_common_room_recommend_item = 2131558913;
    public static int ivp_common_room_runway_gift_view = 2131558914;
    public static int ivp_common_room_seal_gridview_item = 2131558915;
    public static int ivp_common_room_send_redpackage_dialog = 2131558916;
    public static int ivp_common_user_car_enter = 2131558918;
    public static int ivp_common_user_gift_show = 2131558919;
    public static int ivp_common_userinfo_badge = 2131558920;
    public static int ivp_common_userinfo_car = 2131558921;
    public static int ivp_common_userinfo_dialog = 2131558922;
    public static int ivp_common_userinfo_seal_dialog = 2131558923;
    public static int ivp_common_userinfo_seal_page = 2131558924;
    public static int ivp_common_xlistview_footer = 2131558925;
    public static int ivp_common_xlistview_header = 2131558926;
    public static int ivp_guard_record_item = 2131558931;
    public static int ivp_guard_summon_dialog = 2131558932;
    public static int ivp_guard_task_item = 2131558933;
    public static int ivp_item_mission = 2131558935;
    /**
     * ivp_pay_activity_new_noble through ivp_norsatia_userinfo_action hold nine consecutive
     * values, 2131558944 to 2131558952, which close the ivp_ range.
     */
    public static int ivp_pay_activity_new_noble = 2131558944;
    public static int ivp_pay_first_charge_tab_three_layout = 2131558945;
    public static int ivp_pay_first_charge_tab_two_layout = 2131558946;
    public static int ivp_pay_grade_charge_item_layout = 2131558947;
    public static int ivp_pay_valuable_charge_item_layout = 2131558948;
    public static int ivp_red_envelope = 2131558949;
    public static int ivp_room_guard_pay_dialog = 2131558950;
    public static int ivp_room_mission_tab = 2131558951;
    public static int ivp_norsatia_userinfo_action = 2131558952;
    /**
     * The layout_ entries run from 2131558956 to 2131558987; layout_empty at 2131558959 and
     * layout_empty_light at 2131558961 leave 2131558960 unassigned.
     */
    public static int layout_coupon_props_list = 2131558956;
    public static int layout_empty = 2131558959;
    public static int layout_empty_light = 2131558961;
    public static int layout_guard_love_pay = 2131558962;
    public static int layout_honor_badges = 2131558963;
    public static int layout_host_badge_content_biao_che = 2131558964;
    public static int layout_host_badge_content_common = 2131558965;
    public static int layout_host_badge_content_sprite = 2131558966;
    public static int layout_live_input_bar = 2131558967;
    public static int layout_live_insets_padding = 2131558968;
    public static int layout_live_pk = 2131558969;
    public static int layout_live_private_chat = 2131558970;
    public static int layout_live_public_chat = 2131558971;
    public static int layout_live_spot = 2131558972;
    /**
     * layout_loading (2131558973) and view_loading (2131559135) have related names but are
     * distinct IDs.
     */
    public static int layout_loading = 2131558973;
    public static int layout_love_mine_info = 2131558974;
    public static int layout_mission_tab = 2131558976;
    public static int layout_norsatia_input_after = 2131558987;
    /**
     * live_alert_dialog at 2131558988 directly follows layout_norsatia_input_after at 2131558987,
     * and the live_ entries continue unbroken to 2131558993.
     */
    public static int live_alert_dialog = 2131558988;
    public static int live_countdown_alert_dialog = 2131558989;
    public static int live_gift_alert_dialog = 2131558990;
    public static int live_gift_track = 2131558991;
    public static int live_gift_track_runner = 2131558992;
    public static int live_host_badge_dialog = 2131558993;
    /**
     * pager_emotion at 2131559064 is 71 above live_host_badge_dialog, the widest gap between
     * neighbouring fields in this class, and pager_emotion_new follows at 2131559065.
     */
    public static int pager_emotion = 2131559064;
    public static int pager_emotion_new = 2131559065;
    /**
     * pop_, popup_ and popview_ are three separate prefixes: the pop_ entries take 2131559070 to
     * 2131559072, popup_fire_rank_guide takes 2131559075 and popview_norsatia_setting takes
     * 2131559077.
     */
    public static int pop_game_waiting = 2131559070;
    public static int pop_live_chat_users = 2131559071;
    public static int pop_live_focus_host = 2131559072;
    public static int popup_fire_rank_guide = 2131559075;
    public static int popview_norsatia_setting = 2131559077;
    /**
     * This value, 2131559106, is 29 above popview_norsatia_setting; tab_roller at 2131559112 and
     * userinfo_desc at 2131559120 follow with gaps of 6 and 8.
     */
    public static int seperator_live_synthetical = 2131559106;
    public static int tab_roller = 2131559112;
    public static int userinfo_desc = 2131559120;
    /**
     * The view_ entries start here at 2131559122 and run to 2131559146, and no view_ field holds
     * 2131559124, 2131559131, 2131559136, 2131559137 or 2131559142.
     */
    public static int view_animated_avatar = 2131559122;
    public static int view_audio = 2131559123;
    public static int view_emotion = 2131559125;
    public static int view_exclusive_enter_room_effect = 2131559126;
    public static int view_first_recharge_header = 2131559127;
    public static int view_gift_panel_banner = 2131559128;
    public static int view_god_descent = 2131559129;
    public static int view_high_value_gift = 2131559130;
    public static int view_live_broadcast = 2131559132;
    public static int view_live_host = 2131559133;
    public static int view_live_pk_host = 2131559134;
    public static int view_loading = 2131559135;
    public static int view_rank_pack = 2131559138;
    public static int view_rank_top = 2131559139;
    public static int view_room_annual_buff = 2131559140;
    public static int view_room_annual_buffs = 2131559141;
    public static int view_voice_input = 2131559143;
    public static int view_norsatia_fight = 2131559144;
    public static int view_norsatia_input = 2131559145;
    public static int view_norsatia_input_before = 2131559146;
    /**
     * This is the highest value in the class, 2131559148, and the only window_ entry; 2131559147
     * is skipped just before it.
     */
    public static int window_live = 2131559148;

    /**
     * The constructor is private and empty, so code outside the class cannot create an instance.
     */
    private R$layout() {
    }
}
