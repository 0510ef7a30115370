package com.welvidor.natives.zcommon.util;

import android.content.Context;

/** The older screens' small stored values (a string each), in their own preferences file. */
public final class PrefsStore {
    private static final String FILE = "zcommon_prefs";

    private PrefsStore() {
    }

    public static void putString(String key, String value, Context context) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /** The stored value, "" when none. */
    public static String getString(String key, Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "");
    }
}
