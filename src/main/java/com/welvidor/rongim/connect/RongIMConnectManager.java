/*
 * Wraps the teardown of the RongIMClient connection behind one shared instance.
 */
package com.welvidor.rongim.connect;

import com.welvidor.ivp.core.util.Timber;
import com.welvidor.natives.ivp.common.CommonData;
import com.welvidor.natives.ivp.user.UserDao;

import io.rong.imlib.RongIMClient;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class RongIMConnectManager {
    @NotNull
    public static final RongIMConnectManager INSTANCE = new RongIMConnectManager();

    /**
     * Logs the current user id first, then ends the client session, then clears the logged-in flag
     * and overwrites the stored token with an empty string.
     */
    @JvmStatic
    public static final void logout() {
        Timber.instance.log("RongIM " + UserDao.getUidOrNegative() + " logout!");
        RongIMClient.getInstance().logout();
        CommonData.imLoggedIn = false;
        UserDao.setRongIMToken("");
    }

    /**
     * Unlike logout, this leaves the logged-in flag and the stored token unchanged.
     */
    public final void disconnect() {
        RongIMClient.getInstance().disconnect();
    }
}
