/*
 * Gathers shared numeric codes, state, type and mode values, string keys used across the app, and
 * per-owner login app IDs. The two lookup methods choose an app ID from ProtocolUtils.ownerId at
 * call time, and any owner they do not list falls back to the 1110 entry. Everything else is a
 * compile-time constant that callers read directly.
 */
package com.welvidor.natives.ivp.common;

import com.welvidor.natives.ivp.common.util.ProtocolUtils;

public class Constant {

    public static final int CODE_1 = 1;
    public static final int CODE_4 = 4;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_8003 = 8003;
    public static final int CODE_8004 = 8004;
    public static final long MAX_MEMORY_BYTES = 3221225472L;

    /**
     * STATE_NONE and STATE_0 share the value 0, so a comparison against either matches the same
     * state.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_0 = 0;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    public static final int STATE_5 = 5;
    public static final int STATE_6 = 6;
    public static final int STATE_7 = 7;
    public static final int STATE_8 = 8;
    public static final int STATE_9 = 9;

    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_11 = 11;
    public static final int TYPE_21 = 21;
    public static final int TYPE_31 = 31;
    public static final int TYPE_40 = 40;
    public static final int TYPE_51 = 51;
    public static final int TYPE_61 = 61;
    public static final int TYPE_71 = 71;
    public static final int TYPE_81 = 81;

    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;

    /**
     * App IDs are grouped by owner number. Owners 1133, 1136 and 1151 have only a WeChat constant,
     * so getQqAppId has nothing of their own to return for them.
     */
    public static final String WX_APP_ID_1110 = "YOUR_WECHAT_APP_ID_1110";   // 微信appid
    public static final String QQ_APP_ID_1110 = "YOUR_QQ_APP_ID_1110";   // QQ appid

    public static final String WX_APP_ID_1133 = "YOUR_WECHAT_APP_ID_1133"; // 微信appid

    public static final String WX_APP_ID_1111 = "YOUR_WECHAT_APP_ID_1111"; // 微信appid
    public static final String QQ_APP_ID_1111 = "YOUR_QQ_APP_ID_1111";   // QQ appid

    public static final String WX_APP_ID_1136 = "YOUR_WECHAT_APP_ID_1136"; // 微信appid

    public static final String WX_APP_ID_1145 = "YOUR_WECHAT_APP_ID_1145"; // 微信appid
    public static final String QQ_APP_ID_1145 = "YOUR_QQ_APP_ID_1145";   // QQ appid

    public static final String WX_APP_ID_1151 = "YOUR_WECHAT_APP_ID_1151"; // 微信appid

    public static String getQqAppId() {
        // ProtocolUtils.ownerId is read on each call, not cached, so the result follows whatever
        // owner is set when the method runs.
        int owner = ProtocolUtils.ownerId;
        // Only owners 1111 and 1145 get their own QQ ID. Owners 1110, 1133 and 1136, and any
        // unlisted owner such as 1151, all receive QQ_APP_ID_1110.
        if (owner == 1110) {
            return QQ_APP_ID_1110;
        } else if (owner == 1133) {
            return QQ_APP_ID_1110;
        } else if (owner == 1111) {
            return QQ_APP_ID_1111;
        } else if (owner == 1136) {
            return QQ_APP_ID_1110;
        } else if (owner == 1145) {
            return QQ_APP_ID_1145;
        }
        return QQ_APP_ID_1110;
    }

    public static String getWeChatAppId() {
        int owner = ProtocolUtils.ownerId;
        // Each of the six owners with a WeChat constant maps to its own ID, and any other owner
        // falls back to WX_APP_ID_1110. For example, owner 1151 gets WX_APP_ID_1151, while owner
        // 9999 gets WX_APP_ID_1110.
        if (owner == 1110) {
            return WX_APP_ID_1110;
        } else if (owner == 1133) {
            return WX_APP_ID_1133;
        } else if (owner == 1111) {
            return WX_APP_ID_1111;
        } else if (owner == 1136) {
            return WX_APP_ID_1136;
        } else if (owner == 1145) {
            return WX_APP_ID_1145;
        } else if (owner == 1151) {
            return WX_APP_ID_1151;
        }
        return WX_APP_ID_1110;
    }

    /**
     * Some keys share a value: AVATAR_URL_KEY and AVATAR_URL_KEY_USER are both "avatarUrl", and
     * USER_ID_KEY and USER_ID_KEY_USER are both "userId". In the same bundle or store, either name
     * addresses the same entry.
     */
    public static final String ROOM_ID_KEY = "roomId";
    public static final String LIVE_INFO_KEY = "live_info";
    public static final String MEDIA_URL_KEY = "mediaUrl";
    public static final String USER_ID_KEY = "userId";
    public static final String USER_SECRET_KEY_KEY = "userSecretKey";
    public static final String EMCEE_ID_KEY = "emceeId";
    public static final String HOST_ID_KEY = "hostId";
    public static final String AVATAR_URL_KEY = "avatarUrl";
    public static final String ACT_URL_KEY = "actUrl";
    public static final String WEB_CACHE_KEY = "web_cache";
    public static final String NICKNAME_KEY = "nickname";
    public static final String LAST_ROOM_ID_KEY = "last_room_id";
    public static final String LAST_HOST_AVATAR_KEY = "last_host_avatar";
    public static final String IS_HOST_KEY = "is_host";
    public static final String SEAL_ID_KEY = "seal_id";
    /**
     * Same text as the default-store key that CommonData.getIpv4 and setIpv4 use, so reading
     * through this constant sees the persisted server IP.
     */
    public static final String IPV4_KEY = "ipv4";
    public static final String ROLLER_VISIBLE_KEY = "roller_visible";
    public static final String DIVIDE_INFO_KEY = "divideInfo";
    public static final String WEB_TITLE_KEY = "web_title";
    public static final String VIDEO_URL_KEY = "video_url";
    public static final String UID_KEY = "uid";
    public static final String POST_AUTO_PLAY_KEY = "post_auto_play";
    public static final String SCREEN_ON_KEY = "screen_on";
    public static final String ADD_PARAMS_KEY = "add_params";
    public static final String REFRESH_WEBVIEW_KEY = "refresh_webview";
    public static final String START_SPLASH_KEY = "start_splash";
    public static final String MYSTERY_MAN_KEY = "mystery_man";
    public static final String LAST_PAYWAY_KEY = "SP_KEY_LAST_PAYWAY";
    public static final String STORE_POINT_KEY = "store_point";
    public static final String STORE_PACKAGE_KEY = "store_package";
    public static final String FIRST_CHARGE_TYPE_KEY = "first_charge_type";
    public static final String ONE_DRAW_POP_KEY = "one_draw_pop";
    public static final String FAST_GIFT_KEY = "fast_gift";
    public static final String MEMBER_DAY_KEY = "member_day";
    public static final String CUSTOM_NOTIFICATION_KEY = "custom_notification";
    public static final String EXIT_FAMILY_RESULT_KEY = "exit_family_result";
    public static final String INVITE_ROOM_INTERVAL_KEY = "invite_room_interval";
    public static final String IS_VIP_KEY = "isVIP";
    public static final String IS_MEMBER_KEY = "isMember";
    public static final String INVITE_ROOM_TIME_KEY = "invite_room_time";
    public static final String WOOD_TIME_KEY = "wood_time";
    public static final String WOOD_DELEGATE_KEY = "wood_delegate";
    public static final String FESTIVAL_NAME_KEY = "festival_name";
    public static final String SHAKE_VIP_PKG_KEY = "shakeVipPkg";
    public static final String SHAKE_PRI_MSG_KEY = "shake_pri_msg";
    public static final String NAV_ACCOUNT_KEY = "nav_account";
    public static final String RECHARGE_GIFT_KEY = "recharge_gift";
    public static final String WINDOW_LIVE_KEY = "window_live";
    public static final String WINDOW_LIVE_HINT_KEY = "window_live_hint";
    public static final String FAMILY_ID_KEY = "familyId";
    public static final String FAMILY_NAME_KEY = "familyName";
    public static final String FAMILY_IMG_URL_KEY = "familyImgUrl";
    public static final String FAMILY_LEVEL_KEY = "familyLevel";
    public static final String FAMILY_RANK_TYPE_KEY = "familyRankType";
    public static final String USER_NICKNAME_KEY = "userNickname";
    public static final String AVATAR_URL_KEY_USER = "avatarUrl";
    public static final String USER_ID_KEY_USER = "userId";
    public static final String GRAY_MODE_KEY = "gray_mode";
    public static final String PAY_INDEX_KEY = "pay_index";
    public static final String TEENAGER_LOCK_KEY = "teenager_lock";
    public static final String TEENAGER_MODE_KEY = "teenager_mode";
    public static final String NEWFARM_KEY = "newfarm";
    public static final String LOGIN_CAPTCHA_KEY = "login_captcha";
    public static final String ACHIEVEMENT_MAIN_KEY = "achievement_main";

}
