/*
 * Maps names to integer identifiers, one public static int field per name, so callers can pass an
 * identifier by field rather than by a bare number. Names are declared in ASCII order, and their
 * values strictly rise with that order, so no two fields in the table share a value. Neighbouring
 * values often differ by one but not always, so code must look each identifier up by name and
 * never compute one from another by offset. The fields are not final: code that assigns one
 * changes it for every later reader, and nothing here restores the declared value.
 */
package com.welvidor.natives.emotion;

/**
 * Declared final with only a private constructor, so the class can be neither subclassed nor
 * instantiated, and all access goes through its static fields.
 */
public final class R$string {
    /**
     * The four account_manager fields take consecutive values, 2131886107 to 2131886110, but the
     * next field is 2131886112, so no field in the table holds 2131886111.
     */
    public static int account_manager_add = 2131886107;
    public static int account_manager_delete = 2131886108;
    public static int account_manager_menu_done = 2131886109;
    public static int account_manager_menu_edit = 2131886110;
    /**
     * The agc_ names end in a 64-character hexadecimal suffix and are ordered by that suffix,
     * which is why their values rise along with it.
     */
    public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131886112;
    public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131886113;
    public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131886114;
    public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131886115;
    public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131886116;
    public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131886117;
    public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131886118;
    public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131886119;
    public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131886120;
    public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131886121;
    public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131886122;
    public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131886123;
    public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131886124;
    public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131886125;
    public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131886126;
    public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131886127;
    public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131886128;
    public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131886129;
    public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131886130;
    /**
     * Many agc_plugin_ suffixes repeat an agc_ suffix, yet the two fields are separate
     * identifiers: the suffix starting 0393 is 2131886112 under agc_ but 2131886131 here. Not
     * every suffix is shared: those starting 20C3 and DA2F appear only under agc_plugin_, and
     * those starting 1F79, B9EA, D961 and F56D only under agc_.
     */
    public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131886131;
    public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131886132;
    public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131886133;
    public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131886134;
    public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131886135;
    public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131886136;
    public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131886137;
    public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131886138;
    public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131886139;
    public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131886140;
    public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131886141;
    public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131886142;
    public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131886143;
    public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131886144;
    public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131886145;
    public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131886146;
    public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131886147;
    /**
     * Values run on from the agc_plugin_ block without a gap, 2131886147 to 2131886148, but jump
     * from 2131886149 to 2131886156 at the next field.
     */
    public static int ai_generate_fail_default_message = 2131886148;
    public static int ai_generating_progress = 2131886149;
    public static int app_name_ivp = 2131886156;
    public static int asterisk_title = 2131886169;
    public static int default_comment_hint = 2131886201;
    /**
     * These sixteen delete_account fields run consecutively from 2131886204 to 2131886219, but the
     * table keeps no rule that a new field in the group would continue that run, so each is read
     * by name.
     */
    public static int delete_account = 2131886204;
    public static int delete_account_bind_phone_hint = 2131886205;
    public static int delete_account_confirm = 2131886206;
    public static int delete_account_confirm_message = 2131886207;
    public static int delete_account_countdown = 2131886208;
    public static int delete_account_final_confirm_content = 2131886209;
    public static int delete_account_input_code_hint = 2131886210;
    public static int delete_account_input_phone_hint = 2131886211;
    public static int delete_account_protocol_cancel = 2131886212;
    public static int delete_account_protocol_confirm = 2131886213;
    public static int delete_account_protocol_countdown = 2131886214;
    public static int delete_account_protocol_title = 2131886215;
    public static int delete_account_send_code = 2131886216;
    public static int delete_account_valid_failed_content = 2131886217;
    public static int delete_account_valid_failed_title = 2131886218;
    public static int delete_account_verify_title = 2131886219;
    /**
     * The edit_photo fields are 2131886224 to 2131886226, five above delete_account_verify_title,
     * so gaps occur between alphabetically adjacent groups as well as within them.
     */
    public static int edit_photo_ai = 2131886224;
    public static int edit_photo_cut = 2131886225;
    public static int edit_photo_default_error_message = 2131886226;
    public static int gallery_title = 2131886292;
    /**
     * In the garage_guide names, type1 to type4 and way1 to way3 sort by their final digit, and
     * their values, 2131886297 to 2131886303, follow the same order.
     */
    public static int garage_guide_how = 2131886293;
    public static int garage_guide_mall = 2131886294;
    public static int garage_guide_note = 2131886295;
    public static int garage_guide_show = 2131886296;
    public static int garage_guide_type1 = 2131886297;
    public static int garage_guide_type2 = 2131886298;
    public static int garage_guide_type3 = 2131886299;
    public static int garage_guide_type4 = 2131886300;
    public static int garage_guide_way1 = 2131886301;
    public static int garage_guide_way2 = 2131886302;
    public static int garage_guide_way3 = 2131886303;
    /**
     * The imi_ block is the largest here, and its values are sparse: imi_about_version is
     * 2131886361, while the next field, imi_delete_account, is 2131886556, a step of 195.
     */
    public static int imi_about_subject = 2131886360;
    public static int imi_about_version = 2131886361;
    public static int imi_delete_account = 2131886556;
    /**
     * The imi_edit_nick_ fields are a consecutive run, 2131886577 to 2131886583, ordered by
     * suffix: forbid, hint_nick, no, once_day, prompt, title, yes.
     */
    public static int imi_edit_nick_forbid = 2131886577;
    public static int imi_edit_nick_hint_nick = 2131886578;
    public static int imi_edit_nick_no = 2131886579;
    public static int imi_edit_nick_once_day = 2131886580;
    public static int imi_edit_nick_prompt = 2131886581;
    public static int imi_edit_nick_title = 2131886582;
    public static int imi_edit_nick_yes = 2131886583;
    /**
     * The imi_family_ rank fields are 2131886601, 2131886604 and 2131886609, so their order can be
     * relied on but their spacing cannot.
     */
    public static int imi_family_consumey_rank = 2131886601;
    public static int imi_family_fight_rank = 2131886604;
    public static int imi_family_popularity_rank = 2131886609;
    public static int imi_found_aristocrat_auth = 2131886628;
    public static int imi_found_conversation_list = 2131886629;
    public static int imi_found_gift_get = 2131886631;
    public static int imi_found_sub_conversation_list = 2131886632;
    public static int imi_garage_type_epic = 2131886648;
    public static int imi_garage_type_limit = 2131886649;
    /**
     * The numbered imi_grade_host_ entries come before imi_grade_host_detail because a digit sorts
     * before a letter, so host_1_detail is 2131886694 and host_detail is the highest of the group
     * at 2131886698.
     */
    public static int imi_grade_host_1_detail = 2131886694;
    public static int imi_grade_host_1_title = 2131886695;
    public static int imi_grade_host_2_detail = 2131886696;
    public static int imi_grade_host_2_title = 2131886697;
    public static int imi_grade_host_detail = 2131886698;
    public static int imi_input_correct_email_format_hint = 2131886750;
    public static int imi_input_correct_pwd_hint = 2131886751;
    public static int imi_live_search_hint = 2131886766;
    public static int imi_main_page_live_follow = 2131886801;
    public static int imi_main_page_live_hot = 2131886802;
    public static int imi_main_page_live_new = 2131886803;
    public static int imi_main_page_live_recommend = 2131886804;
    public static int imi_main_page_live_watched = 2131886805;
    public static int imi_modify_password_act_psw_error_tip = 2131886813;
    public static int imi_modify_password_hint_act_new_psw = 2131886814;
    public static int imi_modify_password_hint_new_psw = 2131886815;
    public static int imi_modify_password_hint_old_psw = 2131886816;
    public static int imi_modify_password_psw_limit_tip = 2131886817;
    public static int imi_modify_password_title = 2131886818;
    public static int imi_modify_profile_billboard = 2131886819;
    public static int imi_modify_profile_bind_get_prize = 2131886820;
    public static int imi_modify_profile_binded = 2131886821;
    public static int imi_modify_profile_mobile = 2131886822;
    public static int imi_modify_profile_nick = 2131886823;
    public static int imi_modify_profile_sex = 2131886824;
    /**
     * imi_profile_car and imi_profile_car_permanent are distinct fields, 2131886860 and
     * 2131886861; one name being a prefix of another does not tie their values together.
     */
    public static int imi_profile_car = 2131886860;
    public static int imi_profile_car_permanent = 2131886861;
    public static int imi_profile_hostlevel = 2131886862;
    /**
     * The imi_profile_live_manager group spans 2131886863 to 2131886883 without a gap, twenty-one
     * fields, and its charge, duration, gift and withdraw sub-groups follow each other in name
     * order.
     */
    public static int imi_profile_live_manager = 2131886863;
    public static int imi_profile_live_manager_calendar = 2131886864;
    public static int imi_profile_live_manager_charge = 2131886865;
    public static int imi_profile_live_manager_charge_empty = 2131886866;
    public static int imi_profile_live_manager_charge_title = 2131886867;
    public static int imi_profile_live_manager_duration = 2131886868;
    public static int imi_profile_live_manager_duration_all = 2131886869;
    public static int imi_profile_live_manager_duration_effective_days = 2131886870;
    public static int imi_profile_live_manager_duration_effective_mobile_live = 2131886871;
    public static int imi_profile_live_manager_duration_hint = 2131886872;
    public static int imi_profile_live_manager_duration_title = 2131886873;
    public static int imi_profile_live_manager_gift = 2131886874;
    public static int imi_profile_live_manager_gift_empty = 2131886875;
    public static int imi_profile_live_manager_gift_num = 2131886876;
    public static int imi_profile_live_manager_gift_title = 2131886877;
    public static int imi_profile_live_manager_gift_value = 2131886878;
    public static int imi_profile_live_manager_withdraw = 2131886879;
    public static int imi_profile_live_manager_withdraw_empty = 2131886880;
    public static int imi_profile_live_manager_withdraw_hint1 = 2131886881;
    public static int imi_profile_live_manager_withdraw_hint2 = 2131886882;
    public static int imi_profile_live_manager_withdraw_title = 2131886883;
    /**
     * This field follows the live_manager run directly at 2131886884, and the profile fields
     * continue consecutively up to imi_profile_viplevel at 2131886890.
     */
    public static int imi_profile_login_immediately = 2131886884;
    public static int imi_profile_not_login_tips = 2131886885;
    public static int imi_profile_notice_fans = 2131886886;
    public static int imi_profile_notice_follow = 2131886887;
    public static int imi_profile_relative = 2131886888;
    public static int imi_profile_seperate = 2131886889;
    public static int imi_profile_viplevel = 2131886890;
    public static int imi_rank_gift_receive = 2131886893;
    public static int imi_rank_gift_send = 2131886894;
    public static int imi_register_mobile_hint = 2131886911;
    /**
     * Values pass 2131887000 here: imi_register_mobile_hint is 2131886911 and this field is
     * 2131887009, a step of 98.
     */
    public static int imi_set_password = 2131887009;
    public static int imi_set_password_hint_input_again = 2131887010;
    public static int imi_set_password_hint_input_psw = 2131887011;
    public static int imi_setting_about = 2131887012;
    public static int imi_setting_billboard = 2131887013;
    public static int imi_setting_check_update = 2131887014;
    public static int imi_setting_conch = 2131887015;
    public static int imi_setting_current_version = 2131887016;
    public static int imi_setting_custom_notification = 2131887017;
    public static int imi_setting_divide = 2131887018;
    public static int imi_setting_exchange = 2131887019;
    public static int imi_setting_feedback = 2131887020;
    public static int imi_setting_logout = 2131887021;
    public static int imi_setting_modify_password = 2131887022;
    public static int imi_setting_push_notification = 2131887023;
    public static int imi_setting_teenager = 2131887024;
    public static int imi_setting_update_msg = 2131887025;
    public static int imi_setting_update_no_msg = 2131887026;
    public static int imi_setting_update_no_title = 2131887027;
    public static int imi_setting_update_title = 2131887028;
    /**
     * The imi_share_ fields are 2131887031 to 2131887033, three above imi_setting_update_title at
     * 2131887028.
     */
    public static int imi_share_to = 2131887031;
    public static int imi_share_wx_circle = 2131887032;
    public static int imi_share_wx_friend = 2131887033;
    public static int imi_sigin_add_sigin_tip = 2131887036;
    /**
     * Names are case-sensitive, so imi_sigin_getReward and imi_sigin_netWork_disable must be
     * written with their inner capitals exactly as declared.
     */
    public static int imi_sigin_getReward = 2131887037;
    public static int imi_sigin_netWork_disable = 2131887038;
    public static int imi_sigin_sigin_already = 2131887039;
    public static int imi_sigin_sigin_retroactive = 2131887040;
    /**
     * The imi_sign_in_ fields sort after the imi_sigin_ fields because sigi comes before sign, so
     * the two prefixes form separate runs, 2131887036 to 2131887040 and 2131887041 to 2131887044.
     */
    public static int imi_sign_in_7th_prize = 2131887041;
    public static int imi_sign_in_condition = 2131887042;
    public static int imi_sign_in_prize_hint = 2131887043;
    public static int imi_sign_in_take = 2131887044;
    public static int imi_skill_activating_false = 2131887045;
    public static int imi_skill_activating_success = 2131887046;
    public static int imi_skill_activating_wizard_false = 2131887047;
    public static int imi_skill_activating_wizard_success = 2131887048;
    /**
     * This field is 2131887050, while the field before it is 2131887048, so even a short list of
     * related names can hold a gap.
     */
    public static int imi_skill_name_wait = 2131887050;
    /**
     * The login_ fields run 2131887137 and 2131887138, then skip 2131887139 to reach
     * login_or_register at 2131887140.
     */
    public static int login_issue = 2131887137;
    public static int login_new_password_hint = 2131887138;
    public static int login_or_register = 2131887140;
    public static int login_password_hint = 2131887141;
    public static int login_unregister_hint = 2131887142;
    public static int message_border_valid_days = 2131887266;
    public static int mine_account = 2131887268;
    public static int other_issue = 2131887346;
    public static int profile_enter_room = 2131887388;
    public static int profile_gallery_more = 2131887389;
    public static int rank_rule_fire = 2131887473;
    public static int rank_rule_star = 2131887474;
    public static int service_qq = 2131887513;
    /**
     * The title_activity_ fields skip 2131887555 between account_manager and teenager_mode.
     */
    public static int title_activity_about = 2131887553;
    public static int title_activity_account_manager = 2131887554;
    public static int title_activity_teenager_mode = 2131887556;
    public static int title_activity_teenager_pwd = 2131887557;
    /**
     * The video_ fields, 2131887580 and 2131887581, are followed by
     * week_star_detail_receive_gift_num at 2131887584, skipping two values.
     */
    public static int video_empty_hint = 2131887580;
    public static int video_reviewing = 2131887581;
    public static int week_star_detail_receive_gift_num = 2131887584;
    public static int welcome_login_hint = 2131887585;
    /**
     * This field holds the highest value in the table, 2131887586; the lowest is
     * account_manager_add at 2131886107.
     */
    public static int welcome_lookaround = 2131887586;

    /**
     * The only constructor is private and empty, so no instance of the class can be created from
     * outside it.
     */
    private R$string() {
    }
}
