package com.welvidor.natives.ivp.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.welvidor.ivp.core.data.User;
import com.welvidor.natives.ivp.chatroom.RoomData;
import com.welvidor.natives.ivp.common.bean.event.RechargeSuccessEvent;
import com.welvidor.natives.ivp.common.http.subscriber.ApiSubscriber;
import com.welvidor.natives.ivp.user.UserDao;

import api.ApiParams;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * The older chat-room screens' settings: the screen's size (set by the screen), the car files' folders
 * (from the room), the signed-in user as they read it, entering a room, and the fruit game's switches
 * (kept in the "fruit" preferences); and what the older pay screens do once a charge has gone through.
 */
public final class AppConfig {
    public static int screenWidth;
    public static int screenHeight;
    public static float density = 1f;
    public static String carPngPath;
    public static String carSwfPath;

    private AppConfig() {
    }

    /** The signed-in user's fields the screens read. */
    public static final class UserInfo {
        public int uid;
        public String nickName;
        public String token;
        public String mobile;
        public int level;
        public int richLevel;
        public int vipLevel;
        /** 1 for a user that may not enter rooms. */
        public int userType;
    }

    public static UserInfo getUser(Context context) {
        User user = UserDao.getUser();
        UserInfo info = new UserInfo();
        info.uid = UserDao.getUidOrNegative();
        info.nickName = user.getNickName();
        info.token = user.getToken();
        info.mobile = user.getMobileNo() == null ? "" : user.getMobileNo();
        info.level = user.getLevel();
        info.richLevel = user.getRichLevel();
        info.vipLevel = user.getVip();
        info.userType = user.getIsAuthenticated();
        return info;
    }

    /** The room's answer tells the user's rich level and VIP level in it. */
    public static void setRichLevel(Context context, int richLevel) {
        UserDao.getUser().setRichLevel(richLevel);
    }

    public static void setVipLevel(Context context, int vipLevel) {
        UserDao.getUser().setVip(vipLevel);
    }

    /**
     * Enters the room roomTn (1004): its answer goes to handler as what 1 with the room's JSONObject, a
     * failure as what 0. False when there is no room to enter.
     */
    public static boolean enterChatRoom(Context context, int userId, String roomTn, String password, String source,
                                        String token, int fromType, RoomData roomData, final Handler handler) {
        if (roomTn == null || roomTn.isEmpty()) {
            return false;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("roomId", roomTn);
        params.put("password", password);
        params.put("fromType", fromType);
        ApiParams.jsonRequest(params, 1004).subscribe(new ApiSubscriber<Object>() {
            @Override
            public void onNext(Object room) {
                handler.obtainMessage(1, room).sendToTarget();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                handler.sendEmptyMessage(0);
            }
        });
        return true;
    }

    public static boolean isFruitMute(Context context) {
        return prefs(context).getBoolean("mute", false);
    }

    public static void setFruitMute(Context context, boolean mute) {
        prefs(context).edit().putBoolean("mute", mute).apply();
    }

    public static boolean isFruitAutoBet(Context context) {
        return prefs(context).getBoolean("autoBet", false);
    }

    public static void setFruitAutoBet(Context context, boolean autoBet) {
        prefs(context).edit().putBoolean("autoBet", autoBet).apply();
    }

    /** Whether the betting guide was shown once. */
    public static boolean isFruitGuideShown(Context context) {
        return prefs(context).getBoolean("guideShown", false);
    }

    public static void setFruitGuideShown(Context context, boolean shown) {
        prefs(context).edit().putBoolean("guideShown", shown).apply();
    }

    /** Whether the user's first-prize tip is still to show. */
    public static boolean isFruitFirstPrize(Context context, int userId) {
        return prefs(context).getBoolean("firstPrize" + userId, true);
    }

    public static void setFruitFirstPrize(Context context, int userId, boolean firstPrize) {
        prefs(context).edit().putBoolean("firstPrize" + userId, firstPrize).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("fruit", Context.MODE_PRIVATE);
    }

    /** A charge went through: the user has recharged, and the balance shown is refreshed. */
    public static void onChargeSuccess(Context context) {
        boolean first = !UserDao.hasRecharged();
        UserDao.markRecharged();
        RechargeSuccessEvent event = new RechargeSuccessEvent();
        event.setFirstRecharge(first);
        EventBus.getDefault().post(event);
    }

    /** Tells the screens that show the balance to load it again. */
    public static void refreshGold(Context context) {
        EventBus.getDefault().post(new RechargeSuccessEvent());
    }
}
