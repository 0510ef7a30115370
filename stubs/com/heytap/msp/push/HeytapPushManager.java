// Stand-in for Heytap (OPPO) push's com.heytap.msp.push.HeytapPushManager: the push service is not available on this device.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    private static ICallBackResultService sCallback;

    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        sCallback = callback;
    }

    public static void unRegister() {
        sCallback = null;
    }

    /** No registration id: the service never registers this device. */
    public static String getRegisterID() {
        return "";
    }

    public static void requestNotificationPermission() {
    }
}
