/*
 * Named integer identifiers for views, one public static int per name. Values rise with the
 * alphabetical (ASCII) order of the names, so no two fields in this class share a value, and names
 * that share a prefix sort into blocks of nearby values.
 */
package com.welvidor.rongim;

public final class R$id {
    /**
     * Short generic names such as avatar, bg and bubble are separate fields from prefixed ones
     * like mine_message_avatar or invite_room_avatar; each name has its own value.
     */
    public static int avatar = 2131361977;
    public static int bg = 2131362010;
    public static int bottom_bg = 2131362044;
    public static int bubble = 2131362150;
    public static int button_divider = 2131362161;
    public static int button_top_guideline = 2131362163;
    public static int cardView = 2131362257;
    /**
     * cb_im_conch and cb_im_rank are adjacent values, 2131362268 and 2131362269, because their
     * names sort next to each other.
     */
    public static int cb_im_conch = 2131362268;
    public static int cb_im_rank = 2131362269;
    public static int chat = 2131362282;
    public static int civilized_close_icon = 2131362319;
    public static int civilized_content = 2131362320;
    public static int civilized_layout = 2131362321;
    public static int cl_im_gift_pay = 2131362329;
    public static int cl_im_gift_send = 2131362330;
    public static int comment = 2131362374;
    public static int comment_time = 2131362381;
    /**
     * contact takes 2131362397, and the contact_ group follows it consecutively from contact_back
     * at 2131362398 to contact_view_pager at 2131362404.
     */
    public static int contact = 2131362397;
    public static int contact_back = 2131362398;
    public static int contact_container = 2131362399;
    public static int contact_tab_container = 2131362400;
    public static int contact_tab_layout = 2131362401;
    public static int contact_title = 2131362402;
    public static int contact_title_layout = 2131362403;
    public static int contact_view_pager = 2131362404;
    public static int content = 2131362407;
    public static int content_group = 2131362413;
    public static int content_layout = 2131362414;
    /**
     * conversation_back through conversation_title_layout are eight consecutive values, 2131362425
     * to 2131362432.
     */
    public static int conversation_back = 2131362425;
    public static int conversation_container = 2131362426;
    public static int conversation_empty_hint = 2131362427;
    public static int conversation_list = 2131362428;
    /**
     * This is a view identifier; the string conversation_list_empty_hint in R$string is a separate
     * field with its own value.
     */
    public static int conversation_list_empty = 2131362429;
    public static int conversation_parent = 2131362430;
    public static int conversation_title = 2131362431;
    public static int conversation_title_layout = 2131362432;
    public static int divider = 2131362505;
    public static int editor_bg = 2131362551;
    public static int emoji = 2131362559;
    public static int emotion_view = 2131362563;
    public static int focus = 2131362773;
    public static int focus_layout = 2131362776;
    public static int follow_message_list = 2131362783;
    public static int friend_tag = 2131362798;
    public static int gif_emotion = 2131362820;
    public static int gift_play_view = 2131362832;
    public static int gift_tag = 2131362833;
    public static int greet = 2131362864;
    /**
     * greeting_setting here, 2131362865, differs from R$menu.greeting_setting, 2131689478, so the
     * class named in a reference decides which value is read.
     */
    public static int greeting_setting = 2131362865;
    public static int group_greeting = 2131362868;
    public static int hint_layout = 2131362909;
    /**
     * The im_ group, im_cocos_container through im_input_send, holds consecutive values 2131362949
     * to 2131362956.
     */
    public static int im_cocos_container = 2131362949;
    public static int im_emotion_view = 2131362950;
    public static int im_gift = 2131362951;
    public static int im_input = 2131362952;
    public static int im_input_bg = 2131362953;
    public static int im_input_edit = 2131362954;
    public static int im_input_emoji = 2131362955;
    public static int im_input_send = 2131362956;
    public static int input = 2131363000;
    public static int input_container = 2131363003;
    /**
     * input_type_switcher, input_type_text and input_type_voice are consecutive, 2131363009 to
     * 2131363011; voice_input near the end of the class is a different field.
     */
    public static int input_type_switcher = 2131363009;
    public static int input_type_text = 2131363010;
    public static int input_type_voice = 2131363011;
    public static int inset_padding_container = 2131363013;
    /**
     * The invite_room_ fields take seven consecutive values, from invite_room_avatar at 2131363027
     * to invite_room_nickname at 2131363033.
     */
    public static int invite_room_avatar = 2131363027;
    public static int invite_room_bg = 2131363028;
    public static int invite_room_close = 2131363029;
    public static int invite_room_content = 2131363030;
    public static int invite_room_desc = 2131363031;
    public static int invite_room_nav = 2131363032;
    public static int invite_room_nickname = 2131363033;
    public static int item_root = 2131363110;
    public static int iv_conversation_more = 2131363141;
    /**
     * Names starting iv_item_contact, iv_item_conversation and iv_item_im_gift sort into blocks,
     * so iv_item_contact_avatar is 2131363195 and iv_item_conversation_avatar is 2131363196.
     */
    public static int iv_item_contact_authenticated = 2131363194;
    public static int iv_item_contact_avatar = 2131363195;
    public static int iv_item_conversation_avatar = 2131363196;
    public static int iv_item_conversation_level = 2131363197;
    public static int iv_item_conversation_shield = 2131363198;
    public static int iv_item_im_gift_icon = 2131363203;
    public static int iv_item_im_gift_selected = 2131363204;
    public static int list_bottom_layout = 2131363467;
    public static int live_tag = 2131363488;
    public static int living = 2131363491;
    public static int loading_progress = 2131363557;
    public static int menu_list = 2131363613;
    public static int message_card = 2131363628;
    public static int message_pager = 2131363633;
    public static int message_root = 2131363634;
    public static int message_time = 2131363636;
    /**
     * mine_message_avatar to mine_voice_icon2 run consecutively from 2131363644 to 2131363652,
     * while mine_container at 2131363642 leaves a one-value gap before them.
     */
    public static int mine_container = 2131363642;
    public static int mine_message_avatar = 2131363644;
    public static int mine_message_container = 2131363645;
    public static int mine_message_content = 2131363646;
    public static int mine_message_gift = 2131363647;
    public static int mine_vip_emotion = 2131363648;
    public static int mine_voice_container = 2131363649;
    public static int mine_voice_duration = 2131363650;
    public static int mine_voice_icon = 2131363651;
    public static int mine_voice_icon2 = 2131363652;
    public static int nickname = 2131363755;
    public static int panel_container = 2131363830;
    public static int panel_root = 2131363831;
    public static int panel_switch_container = 2131363832;
    /**
     * The peer_ fields take thirteen consecutive values, 2131363852 to 2131363864. They match
     * mine_ names only in part: the peer side has peer_voice_icon1 where the mine side has
     * mine_voice_icon, and only the peer side has peer_gift_status, peer_image and
     * peer_reward_hint.
     */
    public static int peer_container = 2131363852;
    public static int peer_gift_status = 2131363853;
    public static int peer_image = 2131363854;
    public static int peer_message_avatar = 2131363855;
    public static int peer_message_container = 2131363856;
    public static int peer_message_content = 2131363857;
    public static int peer_message_gift = 2131363858;
    public static int peer_reward_hint = 2131363859;
    public static int peer_vip_emotion = 2131363860;
    public static int peer_voice_container = 2131363861;
    public static int peer_voice_duration = 2131363862;
    public static int peer_voice_icon1 = 2131363863;
    public static int peer_voice_icon2 = 2131363864;
    public static int post_brief = 2131363892;
    public static int publish_post = 2131363976;
    public static int quick_gift = 2131363979;
    public static int quick_gift_bg = 2131363980;
    public static int quick_gift_layout = 2131363981;
    public static int rank_for_host = 2131363990;
    public static int recycler_message_list = 2131364064;
    public static int relation_fresh_layout = 2131364081;
    public static int relation_list = 2131364082;
    /**
     * relation_list_empty and conversation_list_empty follow the same naming but are two distinct
     * values, 2131364083 and 2131362429.
     */
    public static int relation_list_empty = 2131364083;
    public static int reply = 2131364085;
    public static int rich_level = 2131364109;
    public static int root = 2131364164;
    public static int root_item_contact = 2131364170;
    public static int save_greeting = 2131364194;
    public static int social_gift_list = 2131364317;
    public static int srl_conversation_list = 2131364355;
    /**
     * system_avatar through system_nav hold seven consecutive values, 2131364412 to 2131364418,
     * and tabLayout takes the next one.
     */
    public static int system_avatar = 2131364412;
    public static int system_desc = 2131364413;
    public static int system_divider = 2131364414;
    public static int system_image = 2131364415;
    public static int system_link = 2131364416;
    public static int system_message = 2131364417;
    public static int system_nav = 2131364418;
    /**
     * tabLayout keeps its capital L; field names match exactly, so tab_layout would be a different
     * name and is not declared here.
     */
    public static int tabLayout = 2131364419;
    public static int text_layout = 2131364481;
    public static int time = 2131364503;
    public static int title_avatar = 2131364510;
    public static int title_layout = 2131364513;
    public static int toolbar = 2131364518;
    /**
     * The tv_ group splits into tv_im_gift_ at 2131364702 to 2131364705, tv_item_ at 2131364714 to
     * 2131364731 with a gap, and tv_message alone at 2131364846.
     */
    public static int tv_im_gift_gold = 2131364702;
    public static int tv_im_gift_gold_num = 2131364703;
    public static int tv_im_gift_pay = 2131364704;
    public static int tv_im_gift_send = 2131364705;
    public static int tv_item_contact_nick = 2131364714;
    public static int tv_item_conversation_count = 2131364715;
    public static int tv_item_conversation_desc = 2131364716;
    public static int tv_item_conversation_nick = 2131364717;
    public static int tv_item_conversation_time = 2131364718;
    public static int tv_item_im_gift_cost = 2131364730;
    public static int tv_item_im_gift_name = 2131364731;
    public static int tv_message = 2131364846;
    public static int user_id = 2131364962;
    /**
     * video_container and video_cover are adjacent, 2131364979 and 2131364980, but video_play
     * jumps to 2131364988.
     */
    public static int video_container = 2131364979;
    public static int video_cover = 2131364980;
    public static int video_play = 2131364988;
    public static int viewpager2_im_gift = 2131365003;
    public static int vip_level = 2131365010;
    public static int voice_input = 2131365022;

    /**
     * The private constructor keeps the class from being instantiated; fields are read statically.
     */
    private R$id() {
    }
}
