/*
 * Static access to the app's private SharedPreferences file named parenting. Every call fetches
 * the preferences again from Utils.getApplication(). Every write opens its own editor and commits
 * it synchronously, returning commit()'s success flag. Getters fall back to an empty string, 0 or
 * false unless the caller gives a default.
 */
package com.welvidor.natives.ivp.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvidor.ivp.core.util.Utils;

public class Preferences {

    /**
     * 返回名为 parenting 的 {@link android.content.SharedPreferences}
     */
    public static SharedPreferences getPreferences() {
        return Utils.getApplication()
                .getSharedPreferences("parenting", Context.MODE_PRIVATE);
    }

    /**
     * Returns an empty string for a missing key. Use getStringWithDefault when absence must be
     * told apart from a stored empty value.
     */
    public static String getString2(String key) {
        SharedPreferences preferences = getPreferences();
        return preferences.getString(key, "");
    }

    /**
     * A missing key reads as 0, the same as a stored zero.
     */
    public static int getInt2(String key) {
        SharedPreferences preferences = getPreferences();
        return preferences.getInt(key, 0);
    }

    public static int getIntWithDefault(String key, int defValue) {
        SharedPreferences preferences = getPreferences();
        return preferences.getInt(key, defValue);
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getBoolean2(String key) {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(key, false);
    }

    public static String getStringWithDefault(String key, String defValue) {
        SharedPreferences preferences = getPreferences();
        return preferences.getString(key, defValue);
    }

    /**
     * commit() blocks the calling thread until the write completes, and returns whether it
     * succeeded.
     */
    public static boolean putString(String key, String value) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public static boolean putInt(String key, int value) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        return editor.commit();
    }

    public static boolean putBoolean(String key, boolean value) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    /**
     * Commits immediately, like the put methods, and returns commit()'s result.
     */
    public static boolean remove(String key) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        return editor.commit();
    }

    /**
     * Key strings used for values in the parenting file.
     */
    public static class Key {
        public static final String QUICK_MODE = "quickMode";
        public static final String QUICK_TIP = "quickTip";
        public static final String SEND_GIFT_INFO = "sendGiftInfo";
    }
}
