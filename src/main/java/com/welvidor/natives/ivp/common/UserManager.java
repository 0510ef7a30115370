package com.welvidor.natives.ivp.common;

import android.content.Context;

import com.welvidor.ivp.core.data.User;
import com.welvidor.natives.ivp.user.UserDao;

/**
 * The signed-in user as the older screens read it, taken from the stored user at each
 * getInstance: uid, mobile number, level, VIP level, and userType 1 for a user that may not enter rooms
 * (the stored user's isAuthenticated, which NavUtil.enterRoom refuses the same way).
 */
public class UserManager {
    public int uid;
    public String mobileNo;
    public int level;
    public int userType;
    public int vipLevel;

    public static UserManager getInstance(Context context) {
        User user = UserDao.getUser();
        UserManager manager = new UserManager();
        manager.uid = user.getUid();
        manager.mobileNo = user.getMobileNo() == null ? "" : user.getMobileNo();
        manager.level = user.getLevel();
        manager.userType = user.getIsAuthenticated();
        manager.vipLevel = user.getVip();
        return manager;
    }
}
