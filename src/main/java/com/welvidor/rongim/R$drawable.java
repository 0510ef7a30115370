/*
 * Named integer identifiers for drawables, one public static int per name, with values rising in
 * the alphabetical order of the names, so no two fields share a value.
 */
package com.welvidor.rongim;

public final class R$drawable {
    public static int back_black = 2131230893;
    public static int civilization_close_ic = 2131231004;
    /**
     * The four conch_pay_setting_cb fields cover checked and normal in plain and dark forms as
     * separate consecutive values, 2131231011 to 2131231014.
     */
    public static int conch_pay_setting_cb_checked = 2131231011;
    public static int conch_pay_setting_cb_dark_checked = 2131231012;
    public static int conch_pay_setting_cb_dark_normal = 2131231013;
    public static int conch_pay_setting_cb_normal = 2131231014;
    public static int empty_ic_conversation = 2131231142;
    public static int follow_message_bubble = 2131231257;
    /**
     * gift_rank_setting_cb repeats the same four-name pattern at 2131231273 to 2131231276.
     */
    public static int gift_rank_setting_cb_checked = 2131231273;
    public static int gift_rank_setting_cb_dark_checked = 2131231274;
    public static int gift_rank_setting_cb_dark_normal = 2131231275;
    public static int gift_rank_setting_cb_normal = 2131231276;
    /**
     * greeting_setting_emoji and its _normal and _pressed forms are three distinct values,
     * 2131231313 to 2131231315.
     */
    public static int greeting_setting_emoji = 2131231313;
    public static int greeting_setting_emoji_normal = 2131231314;
    public static int greeting_setting_emoji_pressed = 2131231315;
    public static int home_ic_contact = 2131231318;
    /**
     * im_bubble_mine_normal has a _dark form at the next value, while im_bubble_peer_normal has no
     * _dark field.
     */
    public static int im_bubble_mine_normal = 2131231393;
    public static int im_bubble_mine_normal_dark = 2131231394;
    public static int im_bubble_peer_normal = 2131231395;
    /**
     * im_cb_conch and im_cb_rank each have a _dark form at the following value, for example
     * 2131231396 and 2131231397.
     */
    public static int im_cb_conch = 2131231396;
    public static int im_cb_conch_dark = 2131231397;
    public static int im_cb_rank = 2131231398;
    public static int im_cb_rank_dark = 2131231399;
    public static int im_focus_bg = 2131231405;
    public static int im_follow_icon = 2131231406;
    public static int im_gift_btn = 2131231407;
    /**
     * im_input_voice and im_input_voice_active are adjacent values, 2131231408 and 2131231409.
     */
    public static int im_input_voice = 2131231408;
    public static int im_input_voice_active = 2131231409;
    public static int im_menu_more = 2131231410;
    public static int im_message_sound_ic = 2131231411;
    public static int im_msg_call_icon = 2131231412;
    public static int im_nearby_icon = 2131231413;
    public static int im_official_notice = 2131231414;
    public static int im_quick_gift_border = 2131231415;
    public static int im_system_icon = 2131231416;
    public static int im_system_msg_icon = 2131231417;
    public static int im_video_message_icon = 2131231418;
    public static int invite_room_close_icon = 2131231456;
    public static int like_message_ic = 2131233091;
    public static int publish_post_ic = 2131233461;
    public static int rank_for_host_icon = 2131233472;
    public static int reply_comment_ic = 2131233510;
    /**
     * Only even levels 2, 4, 6 and 8 have fields, so level 4 maps to 2131233581 and a level such
     * as 3 has no field.
     */
    public static int social_gift_tag_circle_level_2 = 2131233580;
    public static int social_gift_tag_circle_level_4 = 2131233581;
    public static int social_gift_tag_circle_level_6 = 2131233582;
    public static int social_gift_tag_circle_level_8 = 2131233583;
    public static int video_play_icon = 2131233636;
    public static int voice_message_anim = 2131233693;

    /**
     * The private constructor keeps the class from being instantiated; fields are read statically.
     */
    private R$drawable() {
    }
}
