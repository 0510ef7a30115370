/*
 * Sends analytics events through MobclickAgent, using the event id constants declared here.
 * Several methods choose between a new-user id and a general id by calling isNewUser, which calls
 * UserDao.getUser() on every check. trackNewUserClickHost, trackNewUserEvent and trackStayDuration
 * send only for new users. The trackSweet* methods send a three-argument event whose extra value
 * is always the label from getNormalType. Every member is static and the class keeps no mutable
 * state, so callers need no instance.
 */
package com.welvidor.natives.ivp.chatroom.util;

import android.content.Context;

import com.welvidor.ivp.core.util.Log;
import com.welvidor.natives.ivp.game.roomEntry.SinglePlayerGameType;
import com.welvidor.natives.ivp.user.UserDao;
import com.umeng.analytics.MobclickAgent;

import org.jetbrains.annotations.NotNull;

/**
 * The string value of each constant, not its Java name, is the event id sent, so changing a value
 * reports the event under a different id.
 */
public class UmengAnalyticsEvent {
    // found
    public static final String ENTRY_FOUND_FAMILY = "entry_found_family";
    public static final String ENTRY_FOUND_SHARE = "entry_found_share";
    public static final String ENTRY_FOUND_HOST_AUTH = "entry_found_host_auth";
    public static final String ENTRY_FOUND_MALL = "entry_found_mall";
    public static final String ENTRY_FOUND_PACKAGE = "entry_found_package";

    // me
    public static final String ENTRY_MINE_FOLLOW = "entry_mine_follow";
    public static final String ENTRY_MINE_FANS = "entry_mine_fans";
    public static final String ENTRY_MINE_FAMILY = "entry_mine_family";
    public static final String ENTRY_MINE_LOVE = "entry_mine_love";
    public static final String ENTRY_MINE_SWEET = "entry_mine_sweet";
    public static final String ENTRY_MINE_RECHARGE = "entry_mine_recharge";
    public static final String ENTRY_MINE_EXCHANGE = "entry_mine_exchange";
    public static final String ENTRY_MINE_ACHIEVE = "entry_mine_achieve";
    public static final String ENTRY_MINE_SKILL = "entry_mine_skill";
    public static final String ENTRY_MINE_RICH = "entry_mine_rich";
    public static final String ENTRY_MINE_VIP = "entry_mine_vip";
    public static final String ENTRY_MINE_GARAGE = "entry_mine_garage";
    public static final String ENTRY_MINE_BADGE = "entry_mine_badge";
    public static final String ENTRY_MINE_SETTING = "entry_mine_setting";

    // regist
    public static final String REGIST_SUCCESS = "regist_success";

    /**
     * New-user and general ids are interleaved here. isNewUser chooses NEWUSER_GIFTPANEL or
     * CONTENT_GIFT_PANEL_SEND, and NEWUSER_GIFTPANEL_RECHARGE or CONTENT_GIFT_PANEL_RECHARGE. The
     * four stay-duration ids are chosen by trackStayDuration.
     */
    public static final String NEWUSER_ENTER_MAINPAGE = "newuser_enter_mainpage";
    public static final String NEWUSER_GIFTPANEL = "newuser_giftpanel";
    public static final String NEWUSER_GIFTPANEL_RECHARGE = "newuser_giftpanel_recharge";
    public static final String NEWUSER_ENTRY_GAME = "newuser_entry_game";
    public static final String NEWUSER_ROLLER = "newuser_roller";
    public static final String NEWUSER_LIAOMEI = "newuser_liaomei";
    public static final String NEWUSER_WEB = "newuser_web";
    public static final String NEWUSER_DOLL = "newuser_doll";
    public static final String CONTENT_NEWUSER_MAINPAGE_CLICK_HOST = "content_newuser_mainpage_click_host";
    public static final String NEWUSER_MESSAGE = "newuser_message";
    public static final String CONTENT_NEWUSER_STAY_DURATION_WITHIN_1 = "content_newuser_stay_duration_within_1";
    public static final String NEWUSER_ONE_YUAN_DRAW_CLICK_BUY = "newuser_one_yuan_draw_click_buy";
    public static final String CONTENT_NEWUSER_STAY_DURATION_WITHIN_3 = "content_newuser_stay_duration_within_3";
    public static final String NEWUSER_ONE_YUAN_ROOM_ENTRY_CLICK = "newuser_one_yuan_room_entry_click";
    public static final String CONTENT_NEWUSER_STAY_DURATION_WITHIN_10 = "content_newuser_stay_duration_within_10";
    public static final String NEWUSER_ONE_YUAN_ROOM_ENTRY_VISIBLE = "newuser_one_yuan_room_entry_visible";
    public static final String CONTENT_NEWUSER_STAY_DURATION_10 = "content_newuser_stay_duration_10";
    public static final String NEWUSER_WEEK_CARD_ENTRY_CLICK = "newuser_week_card_entry_click";
    public static final String CONTENT_GIFT_PANEL_SEND = "content_gift_panel_send";
    public static final String NEWUSER_WEEK_CARD_ENTRY_VISIBLE = "newuser_week_card_entry_visible";
    public static final String CONTENT_GIFT_PANEL_RECHARGE = "content_gift_panel_recharge";

    /**
     * trackGameClick pairs each NEWUSER_ game id above with one GAME_*_CLICK id here, for example
     * NEWUSER_ROLLER with GAME_ROLLER_CLICK. The SWEET_*_BUTTON_CLICKED ids used by the
     * trackSweet* methods also sit in this block.
     */
    public static final String SWEET_START_CLICKED = "sweet_start_clicked";
    public static final String CONTENT_FOLLOW_BUTTON = "content_follow_button";
    public static final String SWEET_CONVERSATION_LIST_ITEM_CLICKED = "sweet_conversation_list_item_clicked";
    public static final String CONTENT_FOLLOW_DIALOG = "content_follow_dialog";
    public static final String SWEET_SEND_MESSAGE_BUTTON_CLICKED = "sweet_send_message_button_clicked";
    public static final String GAME_ROLLER_CLICK = "game_roller_click";
    public static final String SWEET_SEND_GIFT_BUTTON_CLICKED = "sweet_send_gift_button_clicked";
    public static final String GAME_LIAOMEI_CLICK = "game_liaomei_click";
    public static final String SWEET_RECHARGE_BUTTON_CLICKED = "sweet_recharge_button_clicked";
    public static final String GAME_WEB_HALF_CLICK = "game_web_half_click";
    public static final String SWEET_ROOM_LINK_CLICKED = "sweet_room_link_clicked";
    public static final String GAME_DOLL_CLICK = "game_doll_click";
    public static final String SWEET_VIDEO_CLICKED = "sweet_video_clicked";
    public static final String ENTRY_LIVE_MORE_RECHARGE = "entry_live_more_recharge";
    /**
     * This is the label that the trackSweet* methods pass as the extra argument through
     * getNormalType; it is never sent as an event id.
     */
    public static final String NORMAL = "normal";
    public static final String ENTRY_LIVE_MORE_PACKAGE = "entry_live_more_package";
    public static final String ENTRY_LIVE_MORE_SKILL = "entry_live_more_skill";
    public static final String ENTRY_LIVE_HONOR_BADGE = "entry_live_honor_badge";
    public static final String ENTRY_LIVE_HONOR_SHOW = "entry_live_honor_show";
    public static final String ENTRY_LIVE_AUDIENCE = "entry_live_audience";
    public static final String ENTRY_LIVE_PRIVATE = "entry_live_private";
    public static final String ENTRY_LIVE_MESSAGE = "entry_live_message";
    public static final String ENTRY_LIVE_FOCUS = "entry_live_focus";
    public static final String ENTRY_LIVE_FASTGIFT = "entry_live_fastgift";
    public static final String ENTRY_RANK = "entry_rank";

    /**
     * For a new user this calls Log.a with the user id and then sends
     * CONTENT_NEWUSER_MAINPAGE_CLICK_HOST; for any other user nothing happens.
     */
    public static void trackNewUserClickHost(Context context) {
        if (isNewUser()) {
            Log.a(UserDao.getUserId() + " new user click host");
            trackEvent(context, CONTENT_NEWUSER_MAINPAGE_CLICK_HOST);
        }
    }

    /**
     * The result tells the caller whether anything went out. For a new user it returns true after
     * Log.a and trackEvent run; otherwise it returns false without making either call.
     */
    public static boolean trackNewUserEvent(Context context, String event) {
        if (isNewUser()) {
            Log.a(UserDao.getUserId() + " new user " + event);
            trackEvent(context, event);
            return true;
        }
        return false;
    }

    public static void trackFollowButton(Context context) {
        trackEvent(context, CONTENT_FOLLOW_BUTTON);
    }

    public static void trackFollowDialog(Context context) {
        trackEvent(context, CONTENT_FOLLOW_DIALOG);
    }

    /**
     * 点击游戏按钮的统计
     *
     * @param context 上下文
     * @param type    游戏类型
     */
    public static void trackGameClick(Context context, SinglePlayerGameType type) {
        // Each listed game type sends exactly one id chosen by isNewUser; for example, DOLL sends
        // NEWUSER_DOLL for a new user and GAME_DOLL_CLICK otherwise. An enum constant with no case
        // here sends nothing, and a null type makes the switch throw NullPointerException.
        switch (type) {
            case ROLLER:
                if (isNewUser()) {
                    trackEvent(context, NEWUSER_ROLLER);
                } else {
                    trackEvent(context, GAME_ROLLER_CLICK);
                }
                break;
            case DOLL:
                if (isNewUser()) {
                    trackEvent(context, NEWUSER_DOLL);
                } else {
                    trackEvent(context, GAME_DOLL_CLICK);
                }
                break;
            case WEB_HALF:
                if (isNewUser()) {
                    trackEvent(context, NEWUSER_WEB);
                } else {
                    trackEvent(context, GAME_WEB_HALF_CLICK);
                }
                break;
            case LIAO_MEI:
                if (isNewUser()) {
                    trackEvent(context, NEWUSER_LIAOMEI);
                } else {
                    trackEvent(context, GAME_LIAOMEI_CLICK);
                }
                break;
        }
    }

    /**
     * 用于sweet页面的统计参数
     *
     * @return 用户类型标示，固定为normal
     */
    @NotNull
    public static String getNormalType() {
        return NORMAL;
    }

    /**
     * 统计新用户专用
     *
     * @return 属于新用户则返回true,否则返回false
     */
    public static boolean isNewUser() {
        // A user counts as new only when getIs3DayUser() is exactly 1; 0, 2 or any other value
        // gives false.
        return UserDao.getUser().getIs3DayUser() == 1;
    }

    public static void trackEvent(Context context, String event) {
        // Sends the bare id with no label. It does not check new-user status, so callers that need
        // the split must choose the id before calling.
        MobclickAgent.onEvent(context, event);
    }

    public static void trackEventWithLog(Context context, String event) {
        // Sends the same event as trackEvent, then calls Log.a with the id prefixed by "umeng ".
        MobclickAgent.onEvent(context, event);
        Log.a("umeng " + event);
    }

    public static void trackGiftPanelRecharge(Context context) {
        // Exactly one event is sent either way: the NEWUSER_ recharge id for a new user, the
        // CONTENT_ one for everyone else.
        if (isNewUser()) {
            trackEvent(context, NEWUSER_GIFTPANEL_RECHARGE);
        } else {
            trackEvent(context, CONTENT_GIFT_PANEL_RECHARGE);
        }
    }

    public static void trackRegistSuccess(Context context) {
        // This event is sent for every user, with no new-user check.
        trackEvent(context, REGIST_SUCCESS);
        Log.a("umeng regist success");
    }

    public static void trackGiftPanelSend(Context context) {
        // Uses the same new-user split as trackGiftPanelRecharge, but with the gift-send ids.
        if (isNewUser()) {
            trackEvent(context, NEWUSER_GIFTPANEL);
        } else {
            trackEvent(context, CONTENT_GIFT_PANEL_SEND);
        }
    }

    public static void trackStayDuration(Context context, int minute) {
        // Only new users are bucketed; for anyone else the method returns before any event is
        // sent.
        if (!isNewUser()) {
            return;
        }
        String eventId;
        // Buckets are checked from low to high with strict bounds. A minute of 0 gives WITHIN_1, 2
        // gives WITHIN_3, 3 gives WITHIN_10, and 10 or more gives
        // CONTENT_NEWUSER_STAY_DURATION_10. A negative value falls into WITHIN_1.
        if (minute < 1) {
            eventId = CONTENT_NEWUSER_STAY_DURATION_WITHIN_1;
        } else if (minute < 3) {
            eventId = CONTENT_NEWUSER_STAY_DURATION_WITHIN_3;
        } else if (minute < 10) {
            eventId = CONTENT_NEWUSER_STAY_DURATION_WITHIN_10;
        } else {
            eventId = CONTENT_NEWUSER_STAY_DURATION_10;
        }
        trackEvent(context, eventId);
    }

    public static void trackSweetRecharge(Context context) {
        // The three-argument onEvent attaches the "normal" label to the event. None of the
        // trackSweet* methods consult isNewUser.
        MobclickAgent.onEvent(context, SWEET_RECHARGE_BUTTON_CLICKED, getNormalType());
    }

    public static void trackSweetSendGift(Context context) {
        MobclickAgent.onEvent(context, SWEET_SEND_GIFT_BUTTON_CLICKED, getNormalType());
    }

    public static void trackSweetSendMessage(Context context) {
        MobclickAgent.onEvent(context, SWEET_SEND_MESSAGE_BUTTON_CLICKED, getNormalType());
    }
}
