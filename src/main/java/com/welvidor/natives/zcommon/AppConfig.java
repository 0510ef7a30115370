package com.welvidor.natives.zcommon;

import android.content.Context;

import com.welvidor.ivp.core.data.User;
import com.welvidor.natives.ivp.common.http.protocol.UrlHelper;
import com.welvidor.natives.ivp.user.UserDao;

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
        uploadUrl = UrlHelper.uploadBaseUrl();
        return config;
    }
}
