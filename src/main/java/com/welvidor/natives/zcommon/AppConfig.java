package com.welvidor.natives.zcommon;

import android.content.Context;

import com.welvidor.ivp.core.data.User;
import com.welvidor.ivp.core.util.Utils;
import com.welvidor.natives.ivp.BuildConfig;
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper;
import com.welvidor.natives.ivp.user.UserDao;
import com.welvidor.natives.zcommon.util.ApiParams;

import java.io.File;

/**
 * The older screens' settings: the signed-in user (taken from the stored user at each
 * getInstance: uid, session, nickname, avatar), the upload service's address from the current
 * URL set, and the folder recordings go to (VOICE_DIR, set by the screen that records).
 */
public class AppConfig {
    /** The upload service (the URL set's upload URL), refreshed at each getInstance. */
    public static String uploadUrl = "";
    /** Where recordings are written; the week-song screen sets it to its external files' voice folder. */
    public static String VOICE_DIR = "";

    public int userId;
    public String sessionId;
    public String nickName;
    public String avatarUrl;

    public static AppConfig getInstance(Context context) {
        User user = UserDao.getUser();
        AppConfig config = new AppConfig();
        config.userId = user.getUid();
        config.sessionId = user.getSessionId() == null ? "" : user.getSessionId();
        config.nickName = user.getNickName() == null ? "" : user.getNickName();
        config.avatarUrl = user.getAvatarUrl() == null ? "" : user.getAvatarUrl();
        config.level = user.getLevel();
        uploadUrl = UrlHelper.uploadBaseUrl();
        UPLOAD_URL = uploadUrl;
        ApiParams.greetingCardUrl = UrlHelper.newWeixinBase() + "greetingcard.jsp";
        ApiParams.cardUrlPrefix = UrlHelper.newWeixinBase() + "card.jsp?cardId=";
        return config;
    }

    /** The upload service, as uploadUrl (the card maker's and the zone's uploads). */
    public static String UPLOAD_URL = "";
    /** The app's version name, which the zone upload sends. */
    public static final String VERSION = BuildConfig.versionName;
    /** Where the card maker keeps its pictures (the app's external pic folder), ending in '/'. */
    public static String PIC_DIR = dir("pic") + "/";
    /** Where the zone's voice recordings go (the app's external audio folder). */
    public static String AUDIO_DIR = dir("audio");
    /** The screen's width in pixels and its density, for the lists' image sizes. */
    public static int screenWidth = Utils.getApplication().getResources().getDisplayMetrics().widthPixels;
    public static float density = Utils.getApplication().getResources().getDisplayMetrics().density;

    public int level;
    /** Whether the user's personal zone is open: 1, as every user's zone (the profile) is in this version. */
    public int zoneStatus = 1;

    /** The signed-in user, as getInstance. */
    public static AppConfig getUser(Context context) {
        return getInstance(context);
    }

    /** The signed-in user, as getInstance. */
    public static AppConfig getUserInfo(Context context) {
        return getInstance(context);
    }

    private static String dir(String name) {
        File d = Utils.getApplication().getExternalFilesDir(name);
        if (d == null) {
            d = new File(Utils.getApplication().getFilesDir(), name);
        }
        d.mkdirs();
        return d.getPath();
    }
}
