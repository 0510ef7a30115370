/*
 * Wraps SharedPreferences files, caching one SPUtil per file name so repeated getInstance calls
 * for the same name return the same object. A null or empty name selects the config file. Getters
 * fall back to false, 0, an empty set or an empty string when a key is absent. putValue and
 * putStringSet write with apply, while putValueCommit, remove and clear write with commit.
 */
package com.welvidor.ivp.core.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import java.util.HashSet;
import java.util.Set;

public class SPUtil {

    public static final String CONFIG = "config";

    public static final String USER_INFO_PROFILE = "UserInfoProfile";

    public static final String SHARE_DATA = "share_data";
    public static final String PARENTING = "parenting";
    public static final String GIFT_LISTS = "giftLists";

    public static final String FRUIT = "fruit";
    /**
     * Keyed by the resolved file name only. Whichever getInstance overload first creates an entry
     * decides how it was built, and later calls with a different context get that same instance.
     */
    public static SimpleArrayMap<String, SPUtil> instances = new SimpleArrayMap<>();
    public SharedPreferences preferences;

    public static SPUtil getDefault() {
        return getInstance("");
    }

    /** The config file's instance, the same as getDefault(). */
    public static SPUtil getInstance() {
        return getDefault();
    }

    public static SPUtil getDefault(Context context) {
        return getInstance(context, "");
    }

    /**
     * 请用这个方法
     */
    public static SPUtil getInstance(String fileName) {
        // TextUtils.isEmpty treats both null and an empty name as empty, so both map to config and
        // share its cached instance.
        if (TextUtils.isEmpty(fileName)) {
            fileName = CONFIG;
        }
        SPUtil sp = instances.get(fileName);
        if (sp == null) {
            // This constructor goes through Utils.getApplication, which throws
            // NullPointerException if Utils.init has not run yet.
            sp = new SPUtil(fileName);
            instances.put(fileName, sp);
        }
        return sp;
    }

    /**
     * 请用这个方法
     *
     * @param context  上下文
     * @param fileName 文件名
     * @return 文件控制实例
     */
    public static SPUtil getInstance(Context context, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            fileName = CONFIG;
        }
        SPUtil sp = instances.get(fileName);
        if (sp == null) {
            // Only the application context is used to open the file, and only the preferences
            // object is kept, so passing an Activity does not keep a reference to it.
            sp = new SPUtil(context, fileName);
            instances.put(fileName, sp);
        }
        return sp;
    }


    public SPUtil(String key) {
        preferences = Utils.getApplication().getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    public SPUtil(Context context, String key) {
        preferences = context.getApplicationContext().getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    /**
     * 清除
     */
    public void clear() {
        // commit blocks until the file is written; its boolean result is not checked.
        Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    public boolean getBoolean(String keyName) {
        return preferences.getBoolean(keyName, false);
    }

    public boolean getBooleanOrDefault(String keyName, boolean defaultValue) {
        return preferences.getBoolean(keyName, defaultValue);
    }


    public int getInt(String keyName) {
        return preferences.getInt(keyName, 0);
    }

    public int getIntOrDefault(String keyName, int defaultValue) {
        return preferences.getInt(keyName, defaultValue);
    }


    public long getLong(String keyName) {
        return preferences.getLong(keyName, 0);
    }


    public long getLongOrDefault(String keyName, long defaultValue) {
        return preferences.getLong(keyName, defaultValue);
    }

    public Set<String> getStringSet(String keyName) {
        return preferences.getStringSet(keyName, new HashSet<>());
    }

    public Set<String> getStringSetOrDefault(String keyName, HashSet<String> defaultValue) {
        return preferences.getStringSet(keyName, defaultValue);
    }

    public String getString(String keyName) {
        return preferences.getString(keyName, "");
    }


    public String getStringOrDefault(String keyName, String defaultString) {
        return preferences.getString(keyName, defaultString);
    }


    /**
     * Only String, Integer, Boolean, Float and Long are written; any other type, or null, adds
     * nothing, but apply still runs. Values must be read back with the matching getter: an Integer
     * stored here and read with getLong makes SharedPreferences throw ClassCastException.
     */
    public void putValue(String keyName, Object param) {
        Editor content = preferences.edit();
        if (param instanceof String) {
            content.putString(keyName, (String) param);
        } else if (param instanceof Integer) {
            content.putInt(keyName, (Integer) param);
        } else if (param instanceof Boolean) {
            content.putBoolean(keyName, (Boolean) param);
        } else if (param instanceof Float) {
            content.putFloat(keyName, (Float) param);
        } else if (param instanceof Long) {
            content.putLong(keyName, (Long) param);
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // getter called right after already sees the new value.
        content.apply();
    }

    public void putStringSet(String keyName, Set<String> param) {
        Editor content = preferences.edit();
        content.putStringSet(keyName, param);
        content.apply();
    }

    /**
     * Same type dispatch as putValue, but commit finishes writing to disk before returning.
     */
    public void putValueCommit(String keyName, Object param) {
        Editor content = preferences.edit();
        if (param instanceof String) {
            content.putString(keyName, (String) param);
        } else if (param instanceof Integer) {
            content.putInt(keyName, (Integer) param);
        } else if (param instanceof Boolean) {
            content.putBoolean(keyName, (Boolean) param);
        } else if (param instanceof Float) {
            content.putFloat(keyName, (Float) param);
        } else if (param instanceof Long) {
            content.putLong(keyName, (Long) param);
        }
        content.commit();
    }

    /**
     * 删除某个key的值
     */
    public void remove(String keyName) {
        Editor content = preferences.edit();
        content.remove(keyName);
        content.commit();
    }


}
