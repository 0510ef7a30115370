package com.welvidor.natives.ivp.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps on the device, per uid, whether the user has been to the app market to rate the app (1) or not (0). */
public final class MissionStatusStore {
    private static final String PREFS = "new_mission";

    private MissionStatusStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void putRatingStatus(Context context, String uid, int status) {
        prefs(context).edit().putInt("rating_" + uid, status).apply();
    }

    public static int getRatingStatus(Context context, String uid) {
        return prefs(context).getInt("rating_" + uid, 0);
    }
}
